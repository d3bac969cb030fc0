/*
 * Checks that WelriNorReportDetailUseCase and WelriNorReportDetailGateway work on one
 * ApplicationFlagRepository. The tooltip flag starts true, and the gateway's single marks it
 * shown. Once the main looper has run its queued tasks, the value must be false and the observer
 * must have received exactly one false.
 */
package app.welrinor

import android.os.Looper
import app.dispatch5.ScreenStateDispatcher
import app.flags.ApplicationFlagRepository
import app.galvavio.WelriNorReportDetailGateway
import app.webview.RequestDelayer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WelriNorReportDetailUseCaseTest {

    @Test
    fun reportTooltipIsRequiredUntilTheDetailScreenMarksItShown() {
        val settings = ApplicationFlagRepository(RuntimeEnvironment.getApplication())
        val tooltip = WelriNorReportDetailUseCase(settings)
        val seen = tooltip.observe().test()
        assertTrue(tooltip.value)

        // blockingGet waits until the gateway's single has finished.
        WelriNorReportDetailGateway(ScreenStateDispatcher(RequestDelayer()), settings).getSingle().blockingGet()

        // Runs tasks queued on the main looper before the checks, so any update posted there has
        // been delivered.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tooltip.value)
        // Exactly one value, so subscribing while the flag was true emitted nothing to this
        // observer.
        seen.assertValue(false)
    }
}
