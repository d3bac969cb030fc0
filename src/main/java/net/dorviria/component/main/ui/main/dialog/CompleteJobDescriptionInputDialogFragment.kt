/*
 * Shows a dialog with two buttons: one asks the host activity to open the user's page, the other
 * only closes. Both dismiss the dialog. The host is found once in onAttach. If the activity does
 * not implement ActionListener, the open button only dismisses.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import net.eightapp.R
import net.dorviria.component.main.databinding.DialogFragmentCompleteJobDescriptionInputBinding

class CompleteJobDescriptionInputDialogFragment : DialogFragment() {
    companion object {
        private const val DIALOG_COMPLETE_JOB_DESCRIPTION_INPUT =
            "DIALOG_COMPLETE_JOB_DESCRIPTION_INPUT"
    }

    interface ActionListener {
        fun openMyPage()
    }

    private var action: ActionListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `as?` gives null instead of throwing when the activity lacks the interface, and
        // onCreateDialog relies on that null.
        action = activity as? ActionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentCompleteJobDescriptionInputBinding.inflate(
            LayoutInflater.from(context)
        )

        binding.openProfileButton.setOnClickListener {
            action?.openMyPage()
            dismiss()
        }

        binding.closeButton.setOnClickListener { dismiss() }

        return AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
            .apply {
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

}
