package net.dorviria.component.myPage.ui

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.activity.support.CardViewModel
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.ProfileApi
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.domain.usecase.JobDescriptionUpdater
import app.person2.PersonFieldSetter
import app.webview.RequestDelayer
import app.webview.ValueSource
import career.cards.MyJobDescription
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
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

/** Editing the job description: the stored text is shown, Done sends the edited text and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = EditJobDescriptionActivityTest.App::class)
class EditJobDescriptionActivityTest {

    class App : Application(), HasAndroidInjector {
        val requests = mutableListOf<String>()
        val saved = mutableListOf<String>()

        private val profileApi: ApiProvider<ProfileApi> = run {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
                requests += chain.request().method + " " + chain.request().url.encodedPath + " " + body
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody("application/json".toMediaType())).build()
            }.build()
            val builder = retrofit2.Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
                .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(ObjectMapper()))
            ApiProvider(builder, ProfileApi::class.java, object : ErrorHandler {
                override fun onError(throwable: Throwable) {}
            })
        }

        private val stored = object : ValueSource<MyJobDescription> {
            override fun observeChanges(): Observable<MyJobDescription> = Observable.just(getValue())
            override fun getValue() = MyJobDescription("Sales")
        }

        override fun androidInjector() = AndroidInjector<Any> {
            val activity = it as EditJobDescriptionActivity
            val fields = Proxy.newProxyInstance(PersonFieldSetter::class.java.classLoader, arrayOf(PersonFieldSetter::class.java)) { _, _, args ->
                saved += args[0] as String
                null
            } as PersonFieldSetter
            activity.updateJobDescriptionUseCase = JobDescriptionUpdater(ScreenStateDispatcher(RequestDelayer()), profileApi, fields)
            activity.actionLogger = Proxy.newProxyInstance(ActionLogger::class.java.classLoader, arrayOf(ActionLogger::class.java)) { _, _, _ -> null } as ActionLogger
            activity.binder = CardViewModel(stored)
        }
    }

    @Test
    fun doneSendsTheEditedDescriptionAndCloses() {
        val activity = Robolectric.buildActivity(EditJobDescriptionActivity::class.java).setup().get()
        val editText = activity.findViewById<EditText>(R.id.edit_text)
        assertEquals("Sales", editText.text.toString())

        editText.setText("Sales lead")
        shadowOf(activity).clickMenuItem(R.id.menu_done)
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val app = activity.application as App
        assertEquals(listOf("PUT /my_profile/basic.json my_profile%5Bjob_description%5D=Sales%20lead"), app.requests)
        assertEquals(listOf("Sales lead"), app.saved)
        assertTrue(activity.isFinishing)
    }
}
