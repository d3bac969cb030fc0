/*
 * Exposes a Boolean value source plus a callback for confirmation.
 */
package app.account.settings

import app.webview.ValueSource

interface ConfirmationCallback : ValueSource<Boolean>{
    fun onConfirmed()
}
