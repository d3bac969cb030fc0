/*
 * Supplies the current list of PersonMenuAction entries as a ValueSource value.
 */
package app.colleague

import app.webview.ValueSource

interface MenuActionsSource : ValueSource<List<PersonMenuAction>>
