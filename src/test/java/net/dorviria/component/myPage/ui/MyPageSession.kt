package net.dorviria.component.myPage.ui

import android.app.Activity
import app.di.ComponentHolder
import app.preferences.AppPreferences
import app.preferences.SharedKey
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The data file's user logged in, until TestApp.logIn() reaches the main screen (its first sync is
 * not all answered yet): the server's token for the user kept in the app's account, the own person
 * id, the own profile fetched and stored by the app's own-profile sync (RemoteFetchUseCase), then the
 * main screen as the splash screen opens it.
 */
object MyPageSession {
    fun logIn(): Activity {
        val server = TestApp.startServer()
        RuntimeEnvironment.getApplication()
        val user = server.state.table("users")[0]
        val component = ComponentHolder.getComponent()
        component.accountManager.saveAccount(
            user["mail_address"].asText(), server.state.issueToken(user["id"].asText()), user["password"].asText()
        )
        component.sharedPreferences.edit().putLong(SharedKey.SHARED_KEY_PERSON_ID.name, user["person_id"].asLong()).commit()
        app.mapping2.RemoteFetchUseCase(
            component.realmProvider(), displaycard.DisplayCardConditionRepository(AppPreferences(component.sharedPreferences, component.syncManager)),
            component.api(api.client.ProfileApi::class.java)
        ).fetch(null).subscribe()
        repeat(10) { TestApp.idle() }
        return Robolectric.buildActivity(MainActivity::class.java, app.navigation.AndroidIntentFactory(RuntimeEnvironment.getApplication())
            .createMainIntent(net.dorviria.domain.main.MainActivityInitialViewKind.Contacts, notification.type.NotificationType.NONE, null)).setup().get()
    }

    /** The screen that [from] started, brought up. */
    fun <T : Activity> open(from: Activity, screen: Class<T>): T {
        val intent = org.robolectric.Shadows.shadowOf(from).nextStartedActivity
        org.junit.Assert.assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { TestApp.idle() }
    }

    fun waitFinished(activity: Activity) {
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            TestApp.idle()
        }
        org.junit.Assert.assertTrue(activity.isFinishing)
        repeat(3) { TestApp.idle() }
    }

    /** The user's own profile row as the server holds it. */
    fun profile() = server.Server.start().state.find("my_profiles", "user_id", 1)!!
}
