/*
 * A boolean value source that also reports whether it is enabled.
 */
package app.contacts

import app.webview.ValueSource

interface FlagSource : ValueSource<Boolean> {

    val isEnabled: Boolean
}
