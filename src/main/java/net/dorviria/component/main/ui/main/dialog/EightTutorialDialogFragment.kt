/*
 * Shows a one-button tutorial dialog. Pressing OK tells a TutorialOkListener and then dismisses.
 * The listener is not stored. It is looked up on each click among the activity, the parent
 * fragment and the target fragment, so a host that has been recreated still gets the callback.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import app.actionlog.ActionLogger
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.component.main.databinding.DialogFragmentEightTutorialBinding

class EightTutorialDialogFragment : DialogFragment() {

    companion object

    @Inject
    lateinit var actionLogger: ActionLogger

    interface TutorialOkListener {
        fun onFirstTutorialDialogOkClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_fragment_eight_tutorial, null, false)

        // The binding wraps the view already inflated, so the click listener and setView act on
        // the same view.
        val binding = DialogFragmentEightTutorialBinding.bind(view)
        binding.okButton.setOnClickListener {
            getListener()?.onFirstTutorialDialogOkClick()
            dismiss()
        }
        return AlertDialog.Builder(context)
            .setView(view)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    /**
     * The first match wins in this order: activity, then parent fragment, then target fragment. If
     * none implements the interface, the result is null and OK only dismisses.
     */
    private fun getListener(): TutorialOkListener? {
        return activity as? TutorialOkListener
            ?: parentFragment as? TutorialOkListener
            ?: targetFragment as? TutorialOkListener
    }
}
