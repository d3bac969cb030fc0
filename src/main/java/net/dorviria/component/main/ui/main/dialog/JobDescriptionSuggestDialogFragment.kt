/*
 * Shows an editable suggested job description. OK saves the text through JobDescriptionUpdater,
 * logs it with the text, opens CompleteJobDescriptionInputDialogFragment, and dismisses. Later
 * only dismisses. Only on first creation does it run the read use case, log a screen view and fill
 * the field from the arguments. On recreation these steps are skipped, so nothing is logged twice
 * and the field is not overwritten. JobDescriptionTextWatcher keeps the length counter, its colour
 * and the OK button's enabled state in step with the text.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.account3.JobDescriptionReadUseCase
import app.domain.usecase.JobDescriptionUpdater
import app.gesture.NewlineStripFilter
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.component.main.databinding.DialogFragmentJobDescriptionSuggestBinding

class JobDescriptionSuggestDialogFragment : DaggerDialogFragment() {

    companion object {
        private const val KEY_SUGGESTED_JOB_DESCRIPTION = "KEY_SUGGESTED_JOB_DESCRIPTION"

    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var updateJobDescriptionUseCase: JobDescriptionUpdater

    @Inject
    lateinit var jobDescriptionSuggestDialogEventUseCase: JobDescriptionReadUseCase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_fragment_job_description_suggest, null, false)

        val binding = DialogFragmentJobDescriptionSuggestBinding.bind(view)

        // A null savedInstanceState marks first creation, not a restore after rotation or process
        // death.
        if (savedInstanceState == null) {
            jobDescriptionSuggestDialogEventUseCase.execute()
            actionLogger.logScreenWithParams(ActionId(999002017), null)
        }

        binding.okButton.setOnClickListener {
            val text = binding.jobDescriptionEdit.text.toString()
            updateJobDescriptionUseCase.execute(text)
            actionLogger.logScreenWithParams(
                ActionId(999002018),
                mapOf("job_description" to text)
            )
            // The follow-up dialog goes on parentFragmentManager before this one is dismissed. It
            // therefore belongs to the manager that held this dialog and stays shown after this
            // one closes.
            CompleteJobDescriptionInputDialogFragment()
                .show(parentFragmentManager, "DIALOG_COMPLETE_JOB_DESCRIPTION_INPUT")
            dismiss()
        }

        binding.laterButton.setOnClickListener {
            dismiss()
        }

        // 備考入力の制限を設定
        val maxLength = context.resources.getInteger(R.integer.profile_item_job_description_edit_max_length)
        // Assigning the array replaces any filters already on the EditText, so newline stripping
        // is the only filter here. Length is not capped, so over-long text is only flagged by the
        // watcher.
        binding.jobDescriptionEdit.filters = arrayOf(NewlineStripFilter())
        binding.jobDescriptionLengthTextLimit.text = maxLength.toString()
        binding.jobDescriptionLengthTextCurrent.text = "0"
        // The watcher is added before setText below, so filling in the suggestion fires
        // onTextChanged. The counter and OK button then match the suggested text rather than the
        // "0" set above.
        binding.jobDescriptionEdit.addTextChangedListener(
            JobDescriptionTextWatcher(
                binding,
                maxLength,
                context
            )
        )

        if (savedInstanceState == null) {
            // requireArguments() throws if no arguments bundle was set. A missing key gives null,
            // which becomes an empty field.
            val suggestedJobDescription = requireArguments().getString(KEY_SUGGESTED_JOB_DESCRIPTION)
            binding.jobDescriptionEdit.setText(suggestedJobDescription ?: "")
        }

        return AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    /**
     * Holds the binding and context so it can update the counter and button from outside the
     * fragment's onCreateDialog.
     */
    class JobDescriptionTextWatcher(
        private val binding: DialogFragmentJobDescriptionSuggestBinding,
        private val maxLength: Int,
        private val context: Context
    ): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            binding.jobDescriptionLengthTextCurrent.text = length.toString()
            // Empty text and text over the limit both disable OK. With a limit of 100, lengths 0
            // and 101 are disabled and 50 is enabled.
            binding.okButton.isEnabled = (length in 1..maxLength)
            // The colour range starts at 0, so an empty field stays gray even though OK is
            // disabled. With a limit of 100, only lengths of 101 and above turn the counter to the
            // error colour.
            val colorResource =
                if (length in (0..maxLength)) R.color.medium_gray else R.color.manual_profile_input_error_text
            binding.jobDescriptionLengthTextCurrent.setTextColor(
                context.getColor(colorResource)
            )
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
