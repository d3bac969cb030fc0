/*
 * Declares a value source whose values are lists of ListItem.
 */
package app.colleague

import app.webview.ValueSource

interface ProfileCardSource : ValueSource<List<ListItem>>
