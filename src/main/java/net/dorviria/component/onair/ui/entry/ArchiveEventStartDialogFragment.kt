/*
 * Shows the entry dialog for an archived event report and starts archive viewing when the entry
 * callback fires. onCreateDialog subscribes to the success and failure states of the watch use
 * case, and to the start-info store, which fills the layout through EventEntryInfoBinder on each
 * emission. exchangeAndEnter runs the use case with the stored id. On success the stored URL is
 * opened and the dialog closes. A 404 ApiException shows an OK alert whose click comes back
 * through onDialogClicked and dismisses this dialog. All subscriptions are registered with
 * autoDispose and released in onDestroyView.
 */
package net.dorviria.component.onair.ui.entry

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import base.app.domain.execution.execute
import base.app.domain.onair.archive.ArchiveEventStartInfoStore
import app.dispatch5.ProgressType as ExecutionTiming
import base.app.extension.common.failed
import base.app.extension.common.openUrl
import base.app.extension.common.states
import base.app.extension.common.succeeded
import app.actionlog.ActionLogger
import api.client.ApiException
import net.dorviria.common.ui.dialogs.DialogShortcuts as AlertDialogHelper
import base.app.presentation.feature.event.onair.WatchMiniReportArchiveUseCase
import callback3.ExchangeListener as EventEntryCallback
import base.app.ui.onair.event.entry.EventEntryInfoBinder
import app.rx.dispatch.AutoDisposable as Disposable
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import disposal.bindToLifecycle
import base.app.util.requireNotNull

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.onAir.miniReport.EventReportId

class ArchiveEventStartDialogFragment : DaggerDialogFragment(), Disposable by DisposableDelegate(), EventEntryCallback,
    AlertDialogFragment.Listener {

    @Inject
    lateinit var watchMiniReportArchiveUseCase: WatchMiniReportArchiveUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var archiveEventStartInfoStore: ArchiveEventStartInfoStore

    @Inject
    lateinit var eventEntryInfoBinder: EventEntryInfoBinder

    /**
     * Read lazily on first access from the arguments stored under KEY_REPORT_ID.
     */
    internal val reportId: EventReportId by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<EventReportId>(KEY_REPORT_ID).requireNotNull()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_event_entry, null)

        // アーカイブ視聴の成功時の処理
        watchMiniReportArchiveUseCase
            .states()
            .succeeded()
            .toObservable()
            .bindToLifecycle(this)
            .subscribe {
                // The URL is read from the store when success arrives, not when the use case
                // started. If the fragment is detached, context is null and nothing opens, but the
                // dialog is still dismissed.
                context?.openUrl(archiveEventStartInfoStore.value.url)
                dismiss()
            }
            .autoDispose()

        // アーカイブ視聴の失敗時の処理
        watchMiniReportArchiveUseCase
            .states()
            .failed()
            .toObservable()
            .bindToLifecycle(this)
            .subscribe {
                val error = it.error
                // Only a 404 from the API is handled here. Other failures, including non-API
                // errors, are left unmarked for other observers of the use case.
                if( error is ApiException && error.isStatus(404) ) {
                    // The alert is tagged DIALOG_KEY_ERROR with this fragment as the listener,
                    // which is what lets onDialogClicked recognise the OK click and close this
                    // dialog.
                    AlertDialogHelper.showOkWithFragment(parentFragmentManager, this, 0, R.string.on_air_event_report_watch_archive_error, DIALOG_KEY_ERROR)
                    // エラーを処理済みにする
                    it.handled = true
                }
            }
            .autoDispose()


        // Each new start info rebinds the same inflated layout, so the displayed URL and remarks
        // follow the store.
        archiveEventStartInfoStore.observe()
            .map(ArchiveInfoMapper)
            .subscribe { eventEntryInfoBinder.bind(layout, it) }
            .autoDispose()
        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
            .setView(layout)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every autoDispose'd subscription with the view, so no success callback can dismiss
        // or open a URL afterwards.
        dispose()
    }

    /**
     * The viewingUrl parameter is not read. Both the id passed here and the URL opened on success
     * come from archiveEventStartInfoStore.
     */
    override fun exchangeAndEnter(viewingUrl: String) {
        watchMiniReportArchiveUseCase.execute(
            archiveEventStartInfoStore.value.id,
            ExecutionTiming.DELAYED
        )
    }

    companion object {
        /**
         * The stored key text differs from the constant's name, so callers must use the constant,
         * not a literal.
         */
        const val KEY_REPORT_ID = "KEY_EVENT_ID"

        const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"
    }

    override fun onDialogClicked(dialogTag: String?, data: Bundle?, which: Int, isContextMenuAction: Boolean) {
        when (dialogTag) {
            DIALOG_KEY_ERROR -> dismiss()
        }
    }

    /**
     * Cancelling the error alert leaves this dialog open.
     */
    override fun onDialogCancelled(dialogTag: String?, data: Bundle?) {}
}
