/*
 * Shows a dialog with continue, finish and cancel buttons from its own layout and reports the
 * pressed button, with this fragment's tag, to the target fragment or else the host activity
 * through AlertDialogFragment.DialogCallbacks.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class EditEducationalRecordDoneDialogFragment : DialogFragment() {

    var callback: AlertDialogFragment.DialogCallbacks? = null

    companion object {
        /**
         * Codes passed as the button argument of onDialogClicked; each button sends its own code
         * and then dismisses the dialog, so each click is reported once.
         */
        const val BUTTON_CONTINUE = 1
        const val BUTTON_FINISH = 2
        const val BUTTON_CANCEL = 3
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The target fragment wins over the activity; if neither implements the callbacks, clicks
        // only dismiss the dialog.
        callback = targetFragment as? AlertDialogFragment.DialogCallbacks ?: activity as? AlertDialogFragment.DialogCallbacks
        // A null root is passed because AlertDialog supplies the parent, which is why
        // InflateParams is suppressed above.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_edit_educational_record_done, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()

        view.findViewById<View>(R.id.editContinueButton).setOnClickListener {
            callback?.onDialogClicked(tag, null, BUTTON_CONTINUE, false)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.editFinishButton).setOnClickListener {
            callback?.onDialogClicked(tag, null, BUTTON_FINISH, false)
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.editCancelButton).setOnClickListener {
            callback?.onDialogClicked(tag, null, BUTTON_CANCEL, false)
            dialog.dismiss()
        }

        return dialog
    }
}
