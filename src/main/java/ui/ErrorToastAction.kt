/*
 * Reports a use-case error to the user at most once, then marks it handled. Debuggable builds
 * toast the use case's class name and the throwable. Other builds pass ApiException errors to
 * showIfContactRegisterIsNumberLimit and toast a generic server-error string for anything else.
 */
package ui

import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dispatch5.UseCase.UseCaseEvent
import net.eightapp.R
import api.client.ApiException as EightApiError

class ErrorToastAction(
    val result: UseCaseEvent.Error,
    val activity: AppCompatActivity
) : Function1<UseCaseEvent.Error, Unit> {

    /**
     * Works on the error given to the constructor; the event argument is not read.
     */
    override fun invoke(event: UseCaseEvent.Error) {
        val error = result
        val activity = activity

        if (error.handled) return

        val isDebugBuild = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebugBuild) {
            // Posting to the main looper lets the toast show even when invoked from another
            // thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    activity,
                    "${error.useCase.javaClass.simpleName}\n${error.throwable}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            val errorThrowable = error.throwable
            if (errorThrowable is EightApiError) {
                errorThrowable.showIfContactRegisterIsNumberLimit(activity)
            } else {
                val message = activity.getString(R.string.v8_toast_error_server_error_string)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Set whichever branch ran, so a second call returns at the early check.
        error.handled = true
    }
}
