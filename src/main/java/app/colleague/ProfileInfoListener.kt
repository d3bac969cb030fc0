/*
 * An internal list value source of profile items that adds no members.
 */
package app.colleague

import app.webview.ListValueSource

internal interface ProfileInfoListener : ListValueSource<ProfileItem>
