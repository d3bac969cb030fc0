/*
 * Narrows ListValueSource to ProfileCardItem elements under a separate interface, adding no
 * members.
 */
package app.colleague

import app.webview.ListValueSource

interface ColleagueItemFlow : ListValueSource<ProfileCardItem>
