package net.dorviria.component.label.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.TagApi
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelByNameFetcher
import app.label.select.LabelActions
import app.webview.RequestDelayer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import app.label.LabelUpdater
import label.presenters.ActivityDisposer
import label.presenters.ListActivityDisposer
import label.presenters.NameFieldBinder
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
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
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Creating and renaming a label: Done sends the typed name, and the screen closes once the server took it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = LabelScreensTest.App::class)
class LabelScreensTest {

    class App : Application(), HasAndroidInjector {
        val requests = mutableListOf<String>()
        val shown = mutableListOf<Label>()

        private val tagApi: ApiProvider<TagApi> = run {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
                requests += chain.request().method + " " + chain.request().url.encodedPath + " " + body
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"tag":{"id":9}}""".toResponseBody("application/json".toMediaType())).build()
            }.build()
            val builder = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
            ApiProvider(builder, TagApi::class.java, object : ErrorHandler {
                override fun onError(throwable: Throwable) {}
            })
        }

        private val labels = object : LabelActions {
            override fun selectLabel(labelId: LabelId) {}
            override fun showLabel(label: Label) { shown += label }
            override fun parseLabelId(json: JsonNode) = LabelId(json.path("tag").path("id").asLong())
        }

        override fun androidInjector() = AndroidInjector<Any> {
            if (it is LabelEditActivity) {
                val dispatcher = ScreenStateDispatcher(RequestDelayer())
                it.viewBinder = ListActivityDisposer(it, NameFieldBinder(it), dispatcher, LabelUpdater(dispatcher, tagApi, labels))
                return@AndroidInjector
            }
            val activity = it as LabelCreateActivity
            val logger = Proxy.newProxyInstance(ActionLogger::class.java.classLoader, arrayOf(ActionLogger::class.java)) { _, _, _ -> null } as ActionLogger
            val dispatcher = ScreenStateDispatcher(RequestDelayer())
            activity.actionLogger = logger
            activity.viewBinder = ActivityDisposer(activity, NameFieldBinder(activity), dispatcher, LabelByNameFetcher(dispatcher, tagApi, labels), logger)
        }
    }

    @Test
    fun doneCreatesTheTypedLabelAndReturnsItsId() {
        val activity = Robolectric.buildActivity(LabelCreateActivity::class.java, LabelCreateActivity.newIntent(
            org.robolectric.RuntimeEnvironment.getApplication(), "Clients")).setup().get()
        assertEquals("Clients", activity.findViewById<EditText>(R.id.name).text.toString())

        assertTrue(shadowOf(activity).clickMenuItem(R.id.done))
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("POST /tags.json tag%5Btag_name%5D=Clients"), (activity.application as App).requests)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val id = shadowOf(activity).resultIntent.getParcelableExtra<LabelId>(LabelCreateActivity.RESULT_KEY_CREATED_LABEL_ID)
        assertEquals(LabelId(9), id)
    }

    @Test
    fun doneRenamesTheLabelAndCloses() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        val activity = Robolectric.buildActivity(LabelEditActivity::class.java,
            LabelEditActivity.newIntent(app, Label.UserDefined(LabelId(4), "Clients"))).setup().get()
        assertEquals("Clients", activity.findViewById<EditText>(R.id.name).text.toString())

        activity.findViewById<EditText>(R.id.name).setText("Partners")
        shadowOf(activity).clickMenuItem(R.id.done)
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf("PUT /tags/4.json tag%5Btag_name%5D=Partners"), app.requests)
        assertEquals(listOf<Label>(Label.UserDefined(LabelId(4), "Partners")), app.shown)
        assertTrue(activity.isFinishing)
    }
}
