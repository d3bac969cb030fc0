/*
 * Checks under Robolectric that an error event handed to RequestDelayBridge.showProgress on a
 * non-debuggable activity shows the server-error toast and marks the event handled. An event the
 * screen has already handled must show no toast at all. Each test idles the main looper after the
 * call, so any work the call posts to the main thread runs before the asserts.
 */
package ui

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.webview.RequestDelayer
import java.io.IOException
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A use case's error that its screen left unhandled is told on the resumed screen, once. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ErrorToastActionTest {

    private val useCase = object : UseCase {
        override val scope = ScreenStateDispatcher(RequestDelayer())
    }

    private fun releaseActivity(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Clearing FLAG_DEBUGGABLE makes the app look like a release build to the code under test.
        activity.applicationInfo.flags = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        return activity
    }

    @Test
    fun unhandledErrorShowsTheServerErrorToast() {
        val activity = releaseActivity()
        val error = UseCase.UseCaseEvent.Error(useCase, IOException("offline"))

        RequestDelayBridge.showProgress(activity, error)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.v8_toast_error_server_error_string), ShadowToast.getTextOfLatestToast())
        assertTrue(error.handled)
    }

    @Test
    fun errorHandledByTheScreenShowsNothing() {
        val activity = releaseActivity()
        val error = UseCase.UseCaseEvent.Error(useCase, IOException("offline"))
        // This is set before the call, as a screen that handled the error would set it, so no
        // toast may follow.
        error.handled = true

        RequestDelayBridge.showProgress(activity, error)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(ShadowToast.getLatestToast())
    }
}
