package net.dorviria.component.myPage.ui

import android.app.Activity
import net.dorviria.app.TestApp
import org.robolectric.Robolectric

/** What the my page's tests share: the screens the app opens, brought up; the server's rows of the user. */
object MyPageSession {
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
