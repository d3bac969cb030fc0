/*
 * Shows a dialog with a report's archive link and an optional HTML privacy-policy notice, and lets
 * the user ask to watch the archived video. The view model provides two flows: state carries the
 * report and drives the layout, and uiState carries the outcome of a watch request and drives
 * navigation. Tapping the button calls watchVideo, which asks the view model to check the report.
 * A ReportDetails result opens the archive URL and closes the dialog, while Dismiss shows an error
 * dialog whose OK button closes this one. The report id must be in the arguments, and injection
 * must finish before the view model is first used in onCreateDialog.
 */
package net.dorviria.component.onair.ui.report

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.coroutines.launchIn
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showOkWithFragment
import net.dorviria.component.onair.databinding.DialogReportWatchVideoBinding
import net.dorviria.domain.onAir.report.WelriNorReportId
import reporting.ReportAction
import reporting.VideoWatcher

class WelriNorReportWatchVideoDialogFragment : DaggerDialogFragment(), AutoDisposable by AutoDisposeDelegate(), VideoWatcher,
    AlertDialogFragment.DialogCallbacks {
    companion object {
        /**
         * Callers must store the WelriNorReportId parcelable under this key, or reading reportId
         * fails its null assertion.
         */
        private const val KEY_REPORT_ID = "KEY_EVENT_ID"
        /**
         * Tag of the error dialog, used both to look for an existing copy and to recognise its
         * clicks in onDialogClicked.
         */
        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"
    }

    @Inject
    lateinit var viewModelProviderFactory: WelriNorReportWatchVideoDialogViewModel.ViewModelProviderFactory

    /**
     * Lazy, so the arguments are read on first use and throw if they are missing or hold no report
     * id.
     */
    private val reportId: WelriNorReportId by lazy { requireArguments().getParcelable<WelriNorReportId>(KEY_REPORT_ID)!! }
    /**
     * Uses the injected factory, so it must not be read before injection has run.
     */
    private val viewModelProvider by lazy { viewModelProviderFactory.createProvider(reportId) }
    /**
     * Scoped to this fragment as owner, so the view model is created once through the provider
     * built for this reportId.
     */
    private val viewModel: WelriNorReportWatchVideoDialogViewModel by viewModels({ this }, { viewModelProvider })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogReportWatchVideoBinding.inflate(layoutInflater)
        // A null report leaves the layout untouched until the store emits one.
        viewModel.state.onEach { report ->
            if (report != null) {
                // When the policy text is empty the view keeps its layout visibility.
                if (report.privacyPolicyText.isNotEmpty()) with(binding.privacyPolicyText) {
                    isVisible = true
                    text = HtmlCompat.fromHtml(report.privacyPolicyText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // Without LinkMovementMethod the links in the HTML text could not be tapped.
                    movementMethod = LinkMovementMethod.getInstance()
                }
                // An empty policy gives the plain view label, and any policy text gives the
                // confirm-and-view label.
                binding.buttonText.setText(
                    if (report.privacyPolicyText.isEmpty()) R.string.on_air_event_entry_view_button
                    else R.string.on_air_event_entry_confirm_and_view_button
                )
                binding.viewingUrlText.text = report.archiveUrl
                // The listener is replaced on each emission so it uses the latest report, and a
                // null archiveUrl makes the tap do nothing.
                binding.enterButton.setOnClickListener {
                    report.archiveUrl?.let { url -> watchVideo(url) }
                }
            }
        }.launchIn(lifecycle, Lifecycle.State.STARTED)
        viewModel.uiState.onEach { state ->
            when (state) {
                // Retry is the idle value and needs no action.
                ReportAction.Retry -> Unit
                ReportAction.Dismiss -> {
                    // Stops a second error dialog from stacking on one that is already shown.
                    if (parentFragmentManager.findFragmentByTag(DIALOG_KEY_ERROR) == null) {
                        // show error dialog
                        parentFragmentManager.showOkWithFragment(
                            this,
                            0,
                            R.string.on_air_event_report_watch_archive_error,
                            DIALOG_KEY_ERROR
                        )
                    }
                    // StateFlow replays its current value when collection resumes, so going back
                    // to Retry keeps the same Dismiss from being handled again.
                    viewModel.resetState()
                }

                is ReportAction.ReportDetails -> {
                    // If there is no report or no URL, the dialog stays open.
                    viewModel.state.value?.let { report ->
                        val url = report.archiveUrl
                        if (url != null) {
                            context?.let { openUrl(it, url) }
                            dismiss()
                        }
                    }
                }
            }
        }.launchIn(lifecycle, Lifecycle.State.STARTED)

        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle).setView(binding.root).create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases what was registered with the AutoDisposable delegate once the view is gone.
        dispose()
    }

    /**
     * The lookup result comes back through uiState, not as a return value, and nothing happens if
     * no report has loaded yet.
     */
    override fun watchVideo(viewingUrl: String) {
        viewModel.state.value?.let {
            viewModel.watch(report = it)
        }
    }

    override fun onDialogClicked(tag: String?, dialogArguments: Bundle?, which: Int, isChecked: Boolean) {
        // Only a click on the error dialog closes this dialog, and clicks from other tags are
        // ignored.
        if (tag == DIALOG_KEY_ERROR) dismiss()
    }

    override fun onDialogCancelled(tag: String?, dialogArguments: Bundle?) {
        // do nothing
    }
}
