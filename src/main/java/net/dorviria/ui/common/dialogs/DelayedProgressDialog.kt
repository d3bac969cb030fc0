/*
 * Blocks the screen at once with an invisible, non-cancelable dialog and, if it is still up after
 * a delay, swaps it for a spinner progress dialog. Both dialogs sit under one shared tag, so show,
 * the delayed swap and dismiss can all find whichever one is current. A single handler holds the
 * pending swap, and dismiss clears it so that no spinner appears after closing. The swap also
 * checks a resumed flag, which only the activity pause and resume callbacks on this object update.
 */
package net.dorviria.ui.common.dialogs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import net.eightapp.R

/**
 * showで透明ダイアログを即時表示し、delay期間経過後にprogressDialogを表示する
 */
object DelayedProgressDialog : Application.ActivityLifecycleCallbacks {

    /**
     * Starts false, so until onActivityResumed has been called, the delayed swap never shows the
     * spinner.
     */
    private var activityResumed = false

    /**
     * The no-argument Handler binds to the looper of the thread that first touches this object,
     * and the delayed swap runs on that thread.
     */
    private val handler = Handler()

    @JvmStatic
    fun show(manager: FragmentManager, delay: Long) {
        val transparentDialog = TransparentDialog()

        // A dialog left from an earlier show is closed first, and that also cancels its pending
        // swap, so at most one swap is pending at a time.
        val f = manager.findFragmentByTag(TAG) as DialogFragment?
        if (f != null) {
            dismiss(manager)
        }

        transparentDialog.show(manager, TAG)

        handler.postDelayed({
            // The tag is looked up again when the delay ends, because the transparent dialog may
            // have been closed in the meantime.
            val fragment = manager.findFragmentByTag(TAG)
            // まだ画面割り込み中かつTransparentDialogが残っているかを検証して残っていたらdialogを出す
            if (activityResumed && fragment != null && fragment is TransparentDialog) {
                // State-loss variants let the swap go through even if state has already been
                // saved.
                fragment.dismissAllowingStateLoss()

                // The spinner is added under the same tag so that a later dismiss finds it instead
                // of the transparent dialog.
                fragment
                        .requireFragmentManager()
                        .beginTransaction()
                        .add(ProgressDialog(), TAG)
                        .commitAllowingStateLoss()
            }
        }, delay)
    }

    @JvmStatic
    fun dismiss(manager: FragmentManager) {
        // This also drops any other message posted to the shared handler, not just the swap.
        handler.removeCallbacksAndMessages(null) // 遅延中のdialogの抑制のためuiハンドラのチェーン全部削除
        // DialogFragment.show commits asynchronously, so without this flush a dismiss right after
        // show could miss the new dialog.
        manager.executePendingTransactions()

        val d: DialogFragment? = manager.findFragmentByTag(TAG) as DialogFragment?
        d?.dismissAllowingStateLoss()
    }

    /**
     * 即時表示用の透明ダイアログ
     */
    class TransparentDialog : DialogFragment() {
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // Set again once the activity exists, so back and outside touches keep failing to
            // close it.
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext(), R.style.Theme_TransparentDialog)

            // The window has a transparent background and the fullscreen flag, so nothing visible
            // is drawn while it is shown.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            dialog.setCanceledOnTouchOutside(false)
            isCancelable = false

            return dialog
        }
    }

    /**
     * A spinner with a fixed message that cannot be cancelled by back or outside touches.
     */
    class ProgressDialog : DialogFragment() {
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return android.app.ProgressDialog(context).apply {
                setMessage(getString(R.string.v8_dialog_message_progress_string))
                setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        activityResumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        activityResumed = true
    }

    /**
     * Empty bodies: only pause and resume matter here.
     */
    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

/**
 * One tag shared by both dialog types.
 */
private const val TAG = "DIALOG_KEY_DELAYED_PROGRESS"
