/*
 * ListValueSource restricted to nested ProfileItem.CardListItem elements, adding no members of its
 * own.
 */
package app.colleague

import app.webview.ListValueSource

interface PersonDetailFlow : ListValueSource<ProfileItem.CardListItem>
