package net.dorviria.component.main.news

import android.app.Application
import android.webkit.WebView
import app.environment.EnvironmentConfig
import app.navigation3.NavigationIntents
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.webView.SessionLink
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening an attended-event news item shows that event's session page, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = NewsDetailEventAttendedActivityTest.App::class)
class NewsDetailEventAttendedActivityTest {

    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            (it as NewsDetailEventAttendedActivity).accountManager = EightNewAccountManager(this).apply { authToken = "t0k" }
            it.environmentConfiguration = EnvironmentConfig("https://api.test/", "https://web.test/", "https://msg.test/", "https://www.test/", "https://m.test/")
            it.activityIntentResolver = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationIntents::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as NavigationIntents
        }
    }

    @Test
    fun loadsTheAttendedEventPageAsTheSignedInAccount() {
        val intent = NewsDetailEventAttendedActivity.createIntent(
            RuntimeEnvironment.getApplication(), SessionLink.NewsEventAttended(EventId(42))
        )
        val activity = Robolectric.buildActivity(NewsDetailEventAttendedActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://web.test/myhome_onair_events_attended?event_id=42", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer t0k"), shadowOf(webView).lastAdditionalHttpHeaders)
    }
}
