/*
 * Holds a delete-dialog callback for a host, with disposal delegated to a fresh
 * AutoDisposeDelegate.
 */
package fenbera.ui

import android.view.View
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ActionsBinder(
        val actions: DeleteDialogActions
) : AutoDisposable by AutoDisposeDelegate() {
    interface DeleteDialogActions {
        fun deleteDialog(view: View)
    }
}
