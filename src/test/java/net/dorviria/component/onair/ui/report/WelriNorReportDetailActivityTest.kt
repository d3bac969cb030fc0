/*
 * Checks the newer event report screen. Its view model factory is assembled from lambdas over real
 * gateways and a stub report API that emits one report with a page URL. After setup and one idle
 * of the main looper, the test reads the web view's loaded URL, the banner's visibility, the
 * archive button's state and the ids recorded by the proxied action logger. The application object
 * keeps the recorded ids so the test can read them after injection.
 */
package net.dorviria.component.onair.ui.report

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.event.EventCardBinder
import app.factory.CompanyLogoBinder
import app.flags.ApplicationFlagRepository
import app.image.glide.ImageLoader2
import app.galvavio.WelriNorReportDetailGateway
import app.galvavio.WelriNorReportSettingsGateway
import app.requirement.WelriNorReport
import app.webview.RequestDelayer
import app.welrinor.WelriNorReportDetailUseCase
import app.welrinor.data.WelriNorReportApi
import core.option.Option
import core.option.Some
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storefactory.CareerTabReportPreferences

/** The event report screen: it shows the stored report's page and sends the display log once. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = WelriNorReportDetailActivityTest.App::class)
class WelriNorReportDetailActivityTest {

    /**
     * This is Robolectric's application for this class, and its injector serves only
     * WelriNorReportDetailActivity.
     */
    class App : Application(), HasAndroidInjector {
        val loggedIds = mutableListOf<Any?>()

        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as WelriNorReportDetailActivity
            // The report carries id 7 and the page URL the web view is checked against. Its other
            // text fields are empty and one is null.
            val report = WelriNorReport(WelriNorReportId(7), "title", "", null, "", url = "https://report.example/7")
            val api = object : WelriNorReportApi {
                // fetchReport throws UnsupportedOperationException. The report reaches the screen
                // through observeEvents, which emits Some(report) once and completes.
                override fun fetchReport(id: WelriNorReportId) = throw UnsupportedOperationException()
                override fun deleteReport(id: WelriNorReportId): Single<Unit> = Single.just(Unit)
                override fun observeEvents(id: WelriNorReportId): Flowable<Option<WelriNorReport>> =
                    Flowable.just(Some(report))
            }
            val settings = ApplicationFlagRepository(this)
            val dispatcher = ScreenStateDispatcher(RequestDelayer())
            // Each dependency is passed as a lambda, so the factory builds the use case and
            // gateways only when it calls them. The settings and the dispatcher are shared among
            // them.
            activity.viewModelProviderFactory = WelriNorReportDetailViewModelFactory(
                WelriNorReportDetailDependencies(
                    { WelriNorReportDetailUseCase(settings) },
                    { WelriNorReportDetailGateway(dispatcher, settings) },
                    { WelriNorReportSettingsGateway(dispatcher, api) },
                    { CareerTabReportPreferences(api) },
                )
            )
            activity.fenraBexBannerBinder = EventCardBinder(CompanyLogoBinder(ImageLoader2(null, null, null, null, null, null, null, null, null, null)))
            // For each logEventWithParams call the proxy records only the first argument as a
            // string, and it returns null from every method.
            activity.actionLogger = Proxy.newProxyInstance(
                ActionLogger::class.java.classLoader, arrayOf(ActionLogger::class.java)
            ) { _, method, args -> if (method.name == "logEventWithParams") loggedIds.add(args[0].toString()); null } as ActionLogger
        }
    }

    @Test
    fun theReportPageIsLoadedWithoutBannerAndTheDisplayIsLoggedOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WelriNorReportDetailActivity::class.java)
            .putExtra(WelriNorReportDetailActivity.EXTRA_KEY_REPORT_ID, WelriNorReportId(7))
        val activity = Robolectric.buildActivity(WelriNorReportDetailActivity::class.java, intent).setup().get()
        // One idle runs the main-thread work posted during setup before the assertions read the
        // views.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("https://report.example/7", shadowOf(webView).lastLoadedUrl)
        // The banner is expected to be GONE for this report.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.banner).visibility)
        assertTrue(activity.findViewById<View>(R.id.watch_archive_button).isEnabled)
        // A list of exactly one entry shows that the display log was sent once across setup and
        // the idle.
        assertEquals(listOf("5003000012"), (RuntimeEnvironment.getApplication() as App).loggedIds)
    }
}
