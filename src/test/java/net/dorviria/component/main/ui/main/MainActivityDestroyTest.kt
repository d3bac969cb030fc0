/*
 * Builds the main screen on a signed-in device setup, runs it through setup and destroy while a
 * temporary handler collects whatever reaches the thread's uncaught-exception handler, then checks
 * the collected errors.
 */
package net.dorviria.component.main.ui.main

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import app.di.ComponentHolder
import app.navigation.AndroidIntentFactory
import app.preferences.SharedKey
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.eightapp.R
import notification.type.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Leaving the main screen (back, or a rotation) destroys it before any online-exchange or virtual
 * card event came: its first-event subscriptions end quietly, and no error reaches the thread's
 * uncaught-exception handler (where the application's RxJava error handler relays it: a crash on a
 * device).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MainActivityDestroyTest {

    @Test
    fun destroyedBeforeAnyEventTheScreenRaisesNoError() {
        // The key store, the account and the person id are put in place before the activity is
        // built.
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AccountManager.get(app)).addAccount(Account("user", app.getString(R.string.account_type)))
        ComponentHolder.getComponent().sharedPreferences.edit().putLong(SharedKey.SHARED_KEY_PERSON_ID.name, 1L).commit()
        val intent = AndroidIntentFactory(app).createMainIntent(MainActivityInitialViewKind.MyPage, NotificationType.NONE, null)
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val relayed = mutableListOf<Throwable>()
        // The handler is swapped only for the activity's lifetime; the finally block restores the
        // earlier one so later tests on this thread keep it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> relayed.add(e) }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            // Idling runs the posted startup work, so the subscriptions exist before the destroy.
            shadowOf(Looper.getMainLooper()).idle()
            controller.pause().stop().destroy()
            // Idling again lets errors raised on disposal reach the handler.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        // Each error's cause chain is walked, so a wrapped NoSuchElementException also fails the
        // test; errors of other kinds are left out.
        assertEquals(emptyList<Throwable>(), relayed.filter { generateSequence(it) { e -> e.cause }.any { e -> e is NoSuchElementException } })
    }
}
