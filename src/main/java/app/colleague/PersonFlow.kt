/*
 * ListValueSource of ProfileItem, the same element type as ColleagueFlow, under a separate
 * interface.
 */
package app.colleague

import app.webview.ListValueSource

interface PersonFlow : ListValueSource<ProfileItem>
