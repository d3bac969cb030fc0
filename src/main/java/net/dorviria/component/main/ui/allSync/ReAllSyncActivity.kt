/*
 * Runs a confirm-then-resync flow for a full data sync. On first creation the activity shows a
 * non-cancelable confirmation dialog. Confirming shows a full-screen progress dialog and enqueues
 * AllSyncWorker unless an all-sync is already running. Declining or cancelling finishes the
 * activity. The activity finishes when a broadcast with action "net.dorviria.ALL_SYNC_FINISH"
 * arrives, and the back key is swallowed throughout.
 */
package net.dorviria.component.main.ui.allSync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import app.actionlog.ActionLogger
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import app.sync4.ServiceRunningStatusRepository
import appreset.BackgroundSyncScheduler
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.FullScreenProgressDialogFragment

class ReAllSyncActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks {
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var serviceIntentResolver: ChatCallbacks
    @Inject lateinit var backgroundSyncScheduler: BackgroundSyncScheduler
    @Inject lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Finishes the activity on the UI thread for any broadcast matching the filter, without
     * reading the intent's extras.
     */
    private val allSyncFinishBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_all_sync)
        val intentFilter = IntentFilter().apply {
            addAction("net.dorviria.ALL_SYNC_FINISH")
        }
        // Registered once per instance and unregistered in onDestroy, so a recreated activity
        // re-registers and can still receive the finish broadcast.
        registerReceiver(allSyncFinishBroadcastReceiver, intentFilter)

        // 初回生成時のみ確認ダイアログを表示する
        if (savedInstanceState == null) {
            showDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(allSyncFinishBroadcastReceiver)
    }

    /**
     * Logs a code when the prompt appears; the click handler logs separate codes for confirm and
     * decline.
     */
    private fun showDialog() {
        actionLogger.logIntCode(999026004)
        val builder = AlertDialogFragment.Builder().apply {
            cancelable = false
            titleId = R.string.v8_dialog_title_check_string
            messageId = R.string.v8_dialog_message_re_all_syncing_string
            positiveTextId = R.string.v8_dialog_button_re_sync_string
            negativeTextId = R.string.v8_dialog_button_cancel_string
        }
        val dialog = builder.build()
        dialog.show(supportFragmentManager, DIALOG_KEY_RE_ALL_SYNC)
    }

    private fun showReAllSyncProgressDialog() {
        val message = getString(R.string.sync_settings_loading_title)
        FullScreenProgressDialogFragment.newInstance(message).show(supportFragmentManager, DIALOG_KEY_RE_ALL_SYNC_PROGRESS)
    }

    /**
     * Only the back key's ACTION_DOWN is consumed; every other key event goes to the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // backボタンの無効化
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Only callbacks tagged with the confirmation key are handled, so events from the progress
     * dialog's tag fall through the when and are ignored.
     */
    override fun onDialogClicked(tag: String?, dialogId: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_KEY_RE_ALL_SYNC -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        actionLogger.logIntCode(999026005)
                        // 再同期処理中は処理中画面を出す
                        showReAllSyncProgressDialog()
                        // The progress dialog is shown even when a sync is already running. In
                        // both cases the activity stays open until the finish broadcast arrives.
                        // The check keeps a second worker from being enqueued.
                        if (!serviceRunningStatusRepository.isAllSyncRunning()) {
                            AllSyncWorker.enqueue(this, false)
                        }
                    }
                    else -> {
                        actionLogger.logIntCode(999026006)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A cancel of the confirmation dialog ends the flow the same way a decline does.
     */
    override fun onDialogCancelled(tag: String?, dialogId: Bundle?) {
        when (tag) {
            DIALOG_KEY_RE_ALL_SYNC -> {
                finish()
            }
        }
    }

    /**
     * These tags are used both when showing the dialogs and when routing the callbacks.
     */
    companion object {
        private const val DIALOG_KEY_RE_ALL_SYNC = "DIALOG_KEY_RE_ALL_SYNC"
        private const val DIALOG_KEY_RE_ALL_SYNC_PROGRESS = "DIALOG_KEY_RE_ALL_SYNC_PROGRESS"
    }
}
