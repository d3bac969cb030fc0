package ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.webview.RequestDelayer
import net.dorviria.ui.common.dialogs.DelayedProgressDialog

/**
 * Shows what the request streams report on the resumed activity: error toasts and the progress
 * dialog.
 */
object RequestDelayBridge {
    /** A DELAYED request shows its progress dialog only after this many milliseconds. */
    private const val PROGRESS_DELAY_MILLIS = 500L

    /** The message is a string resource id. */
    @JvmStatic
    fun showMessage(activity: AppCompatActivity, message: Int) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A start event shows the progress dialog (at once for ALL), an end event dismisses it; a use
     * case's error that its screen left unhandled is told by [ErrorToastAction]. The events come from
     * the thread the request runs on; they are handled on the main thread.
     */
    @JvmStatic
    fun showProgress(activity: AppCompatActivity, status: Any) = activity.runOnUiThread {
        when (status) {
            is RequestDelayer.ProgressEvent.Start -> DelayedProgressDialog.show(
                activity.supportFragmentManager,
                if (status.type == ProgressType.ALL) 0L else PROGRESS_DELAY_MILLIS
            )
            is RequestDelayer.ProgressEvent.End -> DelayedProgressDialog.dismiss(activity.supportFragmentManager)
            is UseCase.UseCaseEvent.Error -> ErrorToastAction(status, activity).invoke(status)
        }
    }
}
