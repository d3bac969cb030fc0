/*
 * ListValueSource whose elements are ListItem values, adding no members of its own.
 */
package app.colleague

import app.webview.ListValueSource

interface PersonIdFlow : ListValueSource<ListItem>
