package net.dorviria.component.myPage.ui

import android.app.Activity
import net.dorviria.app.TestApp
import org.robolectric.Robolectric

/** What the my page's tests share: the screens the app opens, brought up; the server's rows of the user. */
object MyPageSession {
    /**
     * The data file's user logged in for the my page tab: after TestApp.logIn() the tab lists no rows
     * yet, so the server's token is kept in the app's account, the own person id set and the own
     * profile fetched and stored by the app's own-profile sync (RemoteFetchUseCase), as the tab's
     * reload does; then the main screen as the splash opens it.
     */
    fun logIn(): Activity {
        val server = TestApp.startServer()
        org.robolectric.RuntimeEnvironment.getApplication()
        val user = server.state.table("users")[0]
        val component = app.di.ComponentHolder.getComponent()
        component.accountManager.saveAccount(user["mail_address"].asText(), server.state.issueToken(user["id"].asText()), user["password"].asText())
        component.sharedPreferences.edit().putLong(app.preferences.SharedKey.SHARED_KEY_PERSON_ID.name, user["person_id"].asLong()).commit()
        app.mapping2.RemoteFetchUseCase(
            component.realmProvider(), displaycard.DisplayCardConditionRepository(app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)),
            component.api(api.client.ProfileApi::class.java)
        ).fetch(null).subscribe()
        repeat(10) { TestApp.idle() }
        return Robolectric.buildActivity(net.dorviria.component.main.ui.main.MainActivity::class.java, app.navigation.AndroidIntentFactory(org.robolectric.RuntimeEnvironment.getApplication())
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

    /** The user's person as the server holds it. */
    fun person() = server.Server.start().state.find("people", "person_id", 101)!!
}
