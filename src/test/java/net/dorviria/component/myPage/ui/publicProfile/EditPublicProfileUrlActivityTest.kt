/*
 * Drives the public profile URL edit activity under Robolectric, with its dependencies wired by
 * hand through the nested App instead of a Dagger graph. App's injector gives the activity a
 * binder and three use cases that share one dispatcher, one PublicProfileUrlStore and one Retrofit
 * ProfileApi. That ProfileApi's OkHttp interceptor answers every call in-process and records it.
 * The test waits for the reload to enable the identifier field, checks the shown identifier,
 * preview and switch, then edits the identifier and taps Done. Last it reads the recorded calls to
 * check that the GET came first and the PUT carried the new identifier.
 */
package net.dorviria.component.myPage.ui.publicProfile

import android.app.Application
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.ProfileApi
import app.dispatch5.UseCaseDispatcher
import app.mapping2.RemoteFetchUseCase
import app.model5.RealmProvider
import app.webview.RequestDelayer
import career.cards.TaltaTiaStore
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import net.dorviria.common.domain.usecase.profile.ReloadMyProfileUseCase
import net.dorviria.component.myPage.domain.usecase.UpdateProfileUrlTalneNixUseCase
import net.dorviria.component.myPage.domain.usecase.UpdatePublicProfileUrlUseCase
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore
import net.eightapp.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The public profile URL edit screen: the reloaded own profile fills the identifier, the preview
 * and the public switch; Done sends the edited identifier and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = EditPublicProfileUrlActivityTest.App::class)
class EditPublicProfileUrlActivityTest {

    class App : Application(), HasAndroidInjector {
        /**
         * Each entry is "METHOD path body", in the order calls reach the interceptor; the test
         * reads only the first and the last.
         */
        val requests = mutableListOf<String>()

        private val profileApi: ApiProvider<ProfileApi> = run {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // Writing the body into a Buffer gives its encoded text; a GET has no body, so its
                // entry ends in a trailing space, as in "GET /my_profile.json ".
                val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
                requests += request.method + " " + request.url.encodedPath + " " + body
                // Only /my_profile.json gets a profile, with unique_id "taro" and publicity 10,
                // which the test expects as a checked switch; every other path, the PUT included,
                // gets an empty object.
                val json = if (request.url.encodedPath == "/my_profile.json") {
                    """{"profile":{"person_id":1,"profile_url":{"unique_id":"taro","publicity":10}}}"""
                } else {
                    "{}"
                }
                // The interceptor builds the response itself and never calls chain.proceed, so
                // localhost is never contacted.
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(json.toResponseBody("application/json".toMediaType())).build()
            }.build()
            // Running each callback inline means Retrofit delivers results on the thread that
            // finished the call, not through the main looper.
            val builder = retrofit2.Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
                .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(ObjectMapper()))
            // Errors are dropped, so a failing call shows only as the waits timing out and the
            // assertions failing.
            ApiProvider(builder, ProfileApi::class.java, object : ErrorHandler {
                override fun onError(throwable: Throwable) {}
            })
        }

        /**
         * Proxy.newProxyInstance accepts only interfaces, so T must be one; every method of the
         * proxy returns null.
         */
        private inline fun <reified T> nothing(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /**
         * The injector casts whatever it is given to EditPublicProfileUrlActivity, so it serves
         * only that activity.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as EditPublicProfileUrlActivity
            val dispatcher = UseCaseDispatcher(RequestDelayer())
            val store = PublicProfileUrlStore("https://example.com/p/")
            activity.editPublicProfileUrlBinder = EditPublicProfileUrlBinder(store, activity)
            activity.reloadMyProfileUseCase = ReloadMyProfileUseCase(
                dispatcher, RemoteFetchUseCase(nothing<RealmProvider>(), nothing<TaltaTiaStore>(), profileApi), store
            )
            activity.updatePublicProfileUrlUseCase = UpdatePublicProfileUrlUseCase(dispatcher, profileApi, store)
            activity.updateProfileUrlTalneNixUseCase = UpdateProfileUrlTalneNixUseCase(dispatcher, profileApi, store)
        }
    }

    /**
     * Polls for up to 5000 ms, idling the main looper and sleeping 10 ms per pass; on timeout it
     * returns quietly and the next assertions fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun reloadedUrlIsShownAndDoneSendsTheEditedIdentifier() {
        val activity = Robolectric.buildActivity(EditPublicProfileUrlActivity::class.java).setup().get()
        val identifier = activity.findViewById<EditText>(R.id.profile_url_identifier)
        // The field is enabled once the reload has filled it, so this wait marks the end of the
        // GET.
        idleUntil { identifier.isEnabled }

        assertEquals("taro", identifier.text.toString())
        assertEquals("https://example.com/p/taro", activity.findViewById<TextView>(R.id.profile_url_full).text.toString())
        assertTrue(activity.findViewById<CompoundButton>(R.id.profile_url_publicity).isChecked)

        identifier.setText("taro_y")
        // The preview follows the text change with no idle pass in between.
        assertEquals("https://example.com/p/taro_y", activity.findViewById<TextView>(R.id.profile_url_full).text.toString())
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        idleUntil { activity.isFinishing }

        val app = activity.application as App
        assertEquals("GET /my_profile.json ", app.requests.first())
        // The PUT body is form-encoded, so the brackets of profile_url[unique_id] appear as %5B
        // and %5D.
        assertEquals("PUT /my_profile/profile_url.json profile_url%5Bunique_id%5D=taro_y", app.requests.last())
        assertTrue(activity.isFinishing)
    }
}
