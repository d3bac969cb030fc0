package net.dorviria.component.main.ui.ads

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.eightapp.R

/**
 * Asks once more before the lead generation application is sent; the answer goes to the hosting
 * screen ([Actions], LeadGenerationOptionApplyActivity).
 */
class LeadGenerationOptionApplyConfirmDialogFragment : DialogFragment() {

    /** What the hosting screen does with the answer. */
    interface Actions {
        fun onApplyConfirmed()
    }

    var actions: Actions? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (actions == null) actions = activity as? Actions
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.lead_generation_option_apply_confirm_title)
            .setMessage(R.string.lead_generation_option_apply_confirm_message)
            .setPositiveButton(R.string.lead_generation_option_apply_confirm_ok) { _, _ -> actions?.onApplyConfirmed() }
            .setNegativeButton(R.string.v8_dialog_button_cancel_string, null)
            .create()
    }

    companion object {
        const val TAG = "LeadGenerationOptionApplyConfirmDialogFragment"
    }
}
