package app.ui.dispatch

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.google.firebase.perf.metrics.AppStartTrace
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import app.sharedpost.CreatePostView

// Runs one of several deferred actions on the given target, selected by kind.
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Each kind casts target to a different type, so a mismatched target and kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> (target as CallbackOwner).dispatcher.dispatch(ConsumerAdapter(target, 0))
            1 -> {
                var appStartTrace: AppStartTrace = target as AppStartTrace
                appStartTrace.t.d(
                        appStartTrace.w.p() as d7.m_2,
                        d7.d_2.FOREGROUND_BACKGROUND
                )
            }
            2 -> {
                var createPostView: CreatePostView = target as CreatePostView
                (createPostView.context.getSystemService("input_method") as InputMethodManager)
                        .showSoftInput(createPostView.editText, 1)
            }
            else -> {
                val fragmentManager = target as FragmentManager
                // Shows nothing once the activity is paused or the fragment manager is destroyed,
                // since a dialog cannot be shown then.
                if (DelayedProgressDialog.activityResumed && !fragmentManager.isDestroyed) {
                    val newPDialog = DelayedProgressDialog.ProgressDialog()
                    // Dismisses any existing dialog under the same tag first so only one stays on
                    // screen.
                    if (fragmentManager.findFragmentByTag("DIALOG_KEY_DELAYED_PROGRESS") != null)
                        DelayedProgressDialog.dismiss(fragmentManager)
                    newPDialog.show(fragmentManager, "DIALOG_KEY_DELAYED_PROGRESS")
                }
            }
        }
    }

}
