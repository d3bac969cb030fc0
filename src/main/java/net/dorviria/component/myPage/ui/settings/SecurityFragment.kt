/*
 * Binds a switch to the stored database-encryption info and turns the user's taps into change
 * requests. When a tap is a real change, it is logged, a request toward the encrypted or normal
 * database is recorded, and an informational dialog is shown. When a tap only undoes a pending
 * request, the request is reset to NONE instead. Subscriptions keyed "view" are dropped in
 * onDestroyView, and anything left is dropped in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.account.settings.DBEncryptionInfo
import app.account.settings.DbEncryptionStatus
import app.actionlog.ActionLogger
import app.dispatch5.ProgressType
import app.navigation3.NavigationIntents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import dagger.android.support.DaggerFragment
import pellerel.DbChangeRequestUseCase
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class SecurityFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var dbEncryptionInfoStore: ValueSource<DBEncryptionInfo>

    @Inject
    lateinit var updateDBChangeRequestStatusUseCase: DbChangeRequestUseCase

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_security, container, false)

        bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view-keyed subscriptions from bind are dropped, because they hold the switch of
        // the destroyed view; a new view binds again.
        dispose("view")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes whatever remains once the fragment itself is destroyed.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bind(view: View) {
        val switch = view.findViewById<Switch>(R.id.security_switch)

        // Each change reads the store's current value rather than the emitted one
        dbEncryptionInfoStore.observeChanges()
                .map({ dbEncryptionInfoStore.getValue().isChecked })
                .distinctUntilChanged()
                .subscribe { switch.isChecked = it }
                .autoDispose("view")

        switch.setOnClickListener {
            // By the time the click listener runs, the Switch has already toggled, so this is the
            // state the user just chose.
            val isChecked = switch.isChecked

            // Example: the pending status is CHANGE_TO_ENCRYPTED_DB and the user unchecks.
            // isNeedShowDialog returns false, so no dialog appears and the request is reset to
            // NONE.
            if (isNeedShowDialog(isChecked)) {
                actionLogger.logIntCode(when (isChecked) {
                    true -> 999029001
                    else -> 999029002
                })

                val status = when (isChecked) {
                    true -> DbChangeRequestUseCase.ChangeRequestStatus.CHANGE_TO_ENCRYPTED_DB
                    else -> DbChangeRequestUseCase.ChangeRequestStatus.CHANGE_TO_NORMAL_DB
                }
                // The request status is recorded before the dialog is built.
                updateDBChangeRequestStatusUseCase.executeWithProgress(status, ProgressType.NONE)

                AlertDialogFragment.Builder().apply {
                    titleId = when (isChecked) {
                        true -> R.string.security_dialog_encryption_database_title_on
                        else -> R.string.security_dialog_encryption_database_title_off
                    }

                    messageId = R.string.security_dialog_encryption_database_description
                    positiveTextId = R.string.common_action_ok

                    // Dialog results are routed to this fragment, whose handlers are empty, so the
                    // dialog only informs the user.
                    targetFragment = this@SecurityFragment
                    requestCode = 0

                    this.build().show(parentFragmentManager, DIALOG_TAG)
                }
            } else {
                // Clears the pending request without logging and without a dialog.
                updateDBChangeRequestStatusUseCase.execute(DbChangeRequestUseCase.ChangeRequestStatus.NONE)
            }
        }
    }

    /**
     * With status NONE, every tap counts as a change. With a pending request, only a tap toward
     * the same target counts. The when has no else, so it must cover every DbEncryptionStatus
     * value.
     */
    private fun isNeedShowDialog(isChecked: Boolean): Boolean {
        return when (dbEncryptionInfoStore.getValue().status) {
            DbEncryptionStatus.NONE -> true
            DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB -> isChecked
            DbEncryptionStatus.CHANGE_TO_NORMAL_DB -> !isChecked
        }
    }

    /**
     * Intentionally a no-op: clicks in the informational dialog need no action.
     */
    override fun onDialogClicked(tag: String?, bundle: Bundle?, id: Int, b: Boolean) {}

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {}

    companion object {
        private const val DIALOG_TAG: String = "DIALOG_TAG"
    }
}
