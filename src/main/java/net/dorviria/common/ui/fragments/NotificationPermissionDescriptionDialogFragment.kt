/*
 * Shows a dialog with a custom layout describing the notification permission and tells a listener
 * when it closes. Pressing OK or cancelling both call
 * onCloseNotificationPermissionDescriptionDialog. In onStart the window background is cleared and
 * the width is set to the screen width minus 48 dip.
 */
package net.dorviria.common.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import display.dipIntToPixels
import net.eightapp.R

class NotificationPermissionDescriptionDialogFragment : DialogFragment() {

    interface Listener {
        fun onCloseNotificationPermissionDescriptionDialog()
    }

    /**
     * Resolved on each access: the activity is checked first, then the parent fragment, then the
     * target fragment. If none of them implements Listener, no callback is made.
     */
    private val listener get() = this.activity as? Listener ?: this.parentFragment as? Listener ?: this.targetFragment as? Listener

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back presses and outside touches that cancel the dialog notify the listener the same way
        // the OK button does.
        listener?.onCloseNotificationPermissionDescriptionDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_notification_permission_description, null)
        rootView.findViewById<Button>(R.id.ok_button).setOnClickListener {
            listener?.onCloseNotificationPermissionDescriptionDialog()
            dismiss()
        }

        return AlertDialog.Builder(context)
            .setView(rootView)
            .create()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Clearing the window background leaves only the layout's own background visible.
            setBackgroundDrawable(null)
        }

        // Applied in onStart because the window is sized only after the dialog has been created.
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels - requireContext().dipIntToPixels(48), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TAG = "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"

        fun show(f: FragmentManager) {
            NotificationPermissionDescriptionDialogFragment().show(f, TAG)
        }
    }
}
