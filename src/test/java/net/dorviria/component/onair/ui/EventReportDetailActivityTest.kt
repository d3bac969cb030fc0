/*
 * Exercises the older event report screen against a fake network. The test application builds a
 * Retrofit event API whose OkHttp interceptor answers every request itself, using the configured
 * status code and a fixed report JSON, and records each method and path. It wires the activity
 * with real repositories over an encrypted Realm, settings-backed tooltip objects, and a proxied
 * action logger that records its logEventWithParams calls. Each test sets the status code before
 * opening the screen with report id 7 and a source, then pumps the main looper until the web view
 * has loaded a page or the not-found dialog appears. The lists held by the application are how
 * tests read what was requested and logged.
 */
package net.dorviria.component.onair.ui

import actionlog.ReportLogSource
import android.app.Application
import android.content.Intent
import android.os.Looper
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.EventApi
import app.actionlog.ActionLogger
import app.common.domain.repository.report.ReportRepository
import app.dispatch5.ScreenStateDispatcher
import app.event.EventCardBinder
import app.factory.CompanyLogoBinder
import app.flags.ApplicationFlagRepository
import app.galvavio.WelriNorReportDetailGateway
import app.image.glide.ImageLoader2
import app.model5.EncryptionKeyStore
import app.model5.RealmManager
import app.person2.PersonIdSource
import app.webview.RequestDelayer
import app.welrinor.data.WelriNorReportRepositoryImpl
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import net.dorviria.app.DeviceKeyStore
import net.dorviria.common.domain.usecase.onAir.LoadEventMiniReportUseCase
import net.dorviria.domain.onAir.miniReport.EventReportId
import net.dorviria.domain.onAir.store.EventMiniReportStoreFactory
import net.dorviria.domain.onAir.store.IsRequiredEventReportTooltipStore
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Where the screen was opened from (the screen reads it for the display log). */
object TestReportSource : ReportLogSource

/**
 * The older event report screen: it loads the report through the event API (GET
 * /onair/event_reports/{id}.json, stored), shows the stored report's page and logs its display;
 * a report the server no longer has is dropped and the "deleted" message is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = EventReportDetailActivityTest.App::class)
class EventReportDetailActivityTest {

    /**
     * Tests reach this object through RuntimeEnvironment.getApplication(). Robolectric creates a
     * fresh application for each test, so the code and the lists start over every time.
     */
    class App : Application(), HasAndroidInjector {
        /**
         * This is the status the interceptor gives every response, read when each request is made.
         * It must therefore be set before open() starts the load: 200 drives the loaded path, 404
         * the not-found path.
         */
        var code = 200
        val requests = mutableListOf<String>()
        val logged = mutableListOf<String>()

        /**
         * Lazy, so the key store is installed and the Realm opened only on the first injection.
         * The repository and the ReportRepository built below share this one RealmManager.
         */
        private val realm by lazy {
            DeviceKeyStore.install()
            RealmManager(this, EncryptionKeyStore(this))
        }

        private fun eventApi(): ApiProvider<EventApi> {
            // The interceptor never calls chain.proceed, so no connection is made. It records
            // entries such as "GET /onair/event_reports/7.json" and returns the same body even
            // when the code is 404.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request().method + " " + chain.request().url.encodedPath
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                    .body("""{"id": 7, "report_title": "title", "archive_video_url": "https://archive.example/7", "detail_url": "https://report.example/7"}""".toResponseBody("application/json".toMediaType()))
                    .build()
            }.build()
            // The localhost base URL is never reached because the interceptor answers first. The
            // callback executor runs callbacks on the calling thread instead of posting them.
            val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
            // The handler drops every error, so a failure shows only through what the screen does.
            return ApiProvider(builder, EventApi::class.java, object : ErrorHandler {
                override fun onError(throwable: Throwable) {}
            })
        }

        /**
         * Each injection builds two separate event API providers, one for the repository and one
         * for the load use case. Both read the same code and add to the same requests list.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as EventReportDetailActivity
            val reports = WelriNorReportRepositoryImpl(eventApi(), realm)
            val settings = ApplicationFlagRepository(this)
            val dispatcher = ScreenStateDispatcher(RequestDelayer())
            activity.eventMiniReportStoreFactory = EventMiniReportStoreFactory(reports)
            activity.loadEventMiniReportUseCase = LoadEventMiniReportUseCase(dispatcher, eventApi(), ReportRepository(realm))
            activity.fenraBexBannerBinder = EventCardBinder(CompanyLogoBinder(ImageLoader2(null, null, null, null, null, null, null, null, null, null)))
            // The current user is always person 1.
            activity.myPersonIdStore = object : PersonIdSource {
                override fun getValue() = PersonId(1)
            }
            activity.isRequiredEventReportTooltipStore = IsRequiredEventReportTooltipStore(settings)
            activity.setDisplayedEventReportTooltipUseCase = WelriNorReportDetailGateway(dispatcher, settings)
            // For each logEventWithParams call the proxy records "<first arg> <second arg>". It
            // returns null from every method.
            activity.actionLogger = Proxy.newProxyInstance(
                ActionLogger::class.java.classLoader, arrayOf(ActionLogger::class.java)
            ) { _, method, args ->
                if (method.name == "logEventWithParams") logged.add("${args[0]} ${args[1]}")
                null
            } as ActionLogger
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun open(): EventReportDetailActivity {
        val intent = Intent(app, EventReportDetailActivity::class.java)
            .putExtra(EventReportDetailActivity.EXTRA_KEY_EVENT_REPORT_ID, EventReportId(7))
            .putExtra(EventReportDetailActivity.EXTRA_KEY_EVENT_REPORT_SOURCE, TestReportSource)
        return Robolectric.buildActivity(EventReportDetailActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] (the load runs on the io scheduler and answers on the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Each of the up to 300 rounds idles the main looper, checks done, and sleeps 100 ms,
        // about 30 seconds in all, which gives the io thread time to answer. On timeout it returns
        // quietly, and the assertions that follow report the failure.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun loadsAndStoresTheReportAndShowsItsPage() {
        val activity = open()
        idleUntil { shadowOf(activity.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl != null }

        // Exactly one request is expected: report 7 fetched once, as a GET on its JSON path.
        assertEquals(listOf("GET /onair/event_reports/7.json"), app.requests)
        assertEquals("https://report.example/7", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        // The button is enabled after a 200 load; the 404 test expects it disabled.
        assertTrue(activity.findViewById<android.view.View>(R.id.watch_archive_button).isEnabled)
        // Entries have the form "<id> <params>". The check wants the display log's id with
        // event_report_id=7 among its params, and prints the whole list if it fails.
        assertTrue(app.logged.toString(), app.logged.any { it.startsWith("5003000012 ") && "event_report_id=7" in it })
    }

    @Test
    fun aReportTheServerNoLongerHasIsDroppedAndReported() {
        // Set before open(), so the first and only request gets 404, still with the same body.
        app.code = 404
        val activity = open()
        // This test waits for the dialog tagged DIALOG_REPORT_NOT_FOUND instead of a page load.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(EventReportDetailActivity.DIALOG_REPORT_NOT_FOUND) != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EventReportDetailActivity.DIALOG_REPORT_NOT_FOUND))
        assertTrue(!activity.findViewById<android.view.View>(R.id.watch_archive_button).isEnabled)
    }
}
