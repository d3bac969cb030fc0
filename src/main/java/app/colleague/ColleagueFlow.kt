/*
 * Narrows ListValueSource to ProfileItem elements under a separate interface, adding no members.
 */
package app.colleague

import app.webview.ListValueSource

interface ColleagueFlow : ListValueSource<ProfileItem>
