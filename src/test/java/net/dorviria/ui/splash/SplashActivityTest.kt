/*
 * Robolectric tests that launch SplashActivity through its factory intents and check which intents
 * it starts in turn. App injects a real EightNewAccountManager and a NavigationIntents fake from
 * the companion's fake. Each Intent from that fake has the called method's name as its action and
 * the call's arguments as extras "arg0", "arg1" and so on. start sets the activity up, requires it
 * to have finished, and returns the started intents in start order. signIn adds an account under
 * the app's account type, so the splash takes the signed-in route.
 */
package net.dorviria.ui.splash

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import app.navigation3.NavigationIntents
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.Serializable
import java.lang.reflect.Proxy
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.net.account.EightNewAccountManager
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

/** The launcher screen's routing: pre-login without an account, else the main screen (and the screens asked for). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SplashActivityTest.App::class)
class SplashActivityTest {

    /** Injects SplashActivity as the app's component would, with intents named after the factory method called. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every injection target is cast to SplashActivity, so any other injected class would
         * throw ClassCastException here.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            (it as SplashActivity).accountManager = EightNewAccountManager(this)
            // The activity builds its navigation intents from this fake, so the tests can check
            // which factory method it called by reading each started intent's action.
            it.activityIntentResolver = fake(NavigationIntents::class.java)
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun start(intent: Intent): List<Intent> {
        // setup() runs the lifecycle through resume, so the splash must have routed and finished
        // by the time it returns.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // Robolectric hands the started intents back newest first.
        return generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
    }

    private fun signIn() {
        // Only Robolectric's shadow account list changes here, and the tests that call this expect
        // the main route.
        shadowOf(AccountManager.get(app)).addAccount(Account("user", app.getString(R.string.account_type)))
    }

    @Test
    fun withoutAccountOpensPreLogin() {
        val started = start(SplashActivity.newIntent(app))
        assertEquals(listOf("preLoginIntent"), started.map { it.action })
    }

    @Test
    fun signedInOpensMainWithTheInitialView() {
        signIn()
        val view = MainActivityInitialViewKind.Home()
        val started = start(SplashActivity.newIntent(app, view))
        assertEquals(listOf("createMainIntent"), started.map { it.action })
        // The initial view is createMainIntent's first argument, so the fake puts it in extra
        // "arg0" and the equality check shows it came through unchanged.
        assertEquals(view, started[0].getParcelableExtra<MainActivityInitialViewKind>("arg0"))
    }

    @Test
    fun screensToOpenGoOnTopOfMain() {
        signIn()
        // the callers put the main screen first: the splash adds no second one
        val started = start(SplashActivity.newIntentForOpenActivities(app, arrayOf(Intent("main"), Intent("chat"), null)))
        // The null entry starts nothing, and the two real intents start in array order.
        assertEquals(listOf("main", "chat"), started.map { it.action })
    }

    companion object {
        /**
         * A dynamic proxy for any interface. A method returning Intent gets a new Intent named
         * after it. A method returning an interface gets another fake, so chained calls keep
         * working. Every other return type gets null, and for a primitive return that null throws
         * NullPointerException when the proxy unboxes it.
         */
        fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when {
                // An argument that is neither Parcelable nor Serializable is dropped, but the
                // index still counts it. For example, a call with (Context, String) yields only
                // "arg1".
                method.returnType == Intent::class.java -> Intent(method.name).also { intent ->
                    args?.forEachIndexed { i, arg ->
                        when (arg) {
                            is Parcelable -> intent.putExtra("arg$i", arg)
                            is Serializable -> intent.putExtra("arg$i", arg)
                        }
                    }
                }
                method.returnType.isInterface -> fake(method.returnType)
                else -> null
            }
        })
    }
}
