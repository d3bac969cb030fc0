/*
 * Starts LinkViewActivity under a test application whose injector fills the activity's injected
 * fields by hand, using fixed test hosts. It then checks that the web view loaded the URL passed
 * in the intent extra. The injector casts every target to LinkViewActivity, so it serves only this
 * activity.
 */
package net.dorviria.ui.common.activities

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.environment.EnvironmentConfig
import app.navigation3.NavigationIntents
import app.toolbar.DisposableBag
import app.toolbar.ToolbarMenu
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import deeplink.EnvHolder
import deeplink2.DeepLinkResolver
import java.lang.reflect.Proxy
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.webView.WebViewLink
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

/** The in-app browser opens the link it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LinkViewActivityTest.App::class)
class LinkViewActivityTest {

    class App : Application(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as LinkViewActivity
            val env = EnvironmentConfig("https://api.test/", "https://web.test/", "https://msg.test/", "https://www.test/", "https://m.test/")
            // This proxy for NavigationIntents throws UnsupportedOperationException on any call,
            // so the activity must not ask it for an intent while loading a link.
            val intents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationIntents::class.java)) { _, _, _ ->
                throw UnsupportedOperationException()
            } as NavigationIntents
            activity.webViewControlBinder = ToolbarMenu(activity)
            activity.webViewClientEventBinder = DisposableBag()
            // The resolver gets the configuration both wrapped and plain, a fixed person id of 1,
            // and the application as its context.
            activity.linkIntentFactory = DeepLinkResolver(intents, EnvHolder(env), env, object : app.person2.PersonIdSource { override fun getValue() = PersonId(1) }, this)
            activity.accountManager = EightNewAccountManager(this)
            activity.environmentConfiguration = env
            activity.activityIntentResolver = intents
        }
    }

    @Test
    fun loadsTheGivenUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LinkViewActivity::class.java)
            .putExtra("RECEIVE_KEY_WEB_VIEW_LINK", WebViewLink.NonSessionUrl(Uri.parse("https://example.test/article/1")))
        val activity = Robolectric.buildActivity(LinkViewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.contentWebView)
        // lastLoadedUrl is Robolectric's record of the last loadUrl call, so no page is actually
        // fetched.
        assertEquals("https://example.test/article/1", shadowOf(webView).lastLoadedUrl)
    }
}
