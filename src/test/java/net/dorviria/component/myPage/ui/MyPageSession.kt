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
        for (i in 0 until 300) {
            if (activity.isFinishing) break
            TestApp.idle()
        }
        org.junit.Assert.assertTrue(activity.isFinishing)
        repeat(3) { TestApp.idle() }
    }

    /** The user's own profile row as the server holds it. */
    fun profile() = server.Server.start().state.find("my_profiles", "user_id", 1)!!

    /** The my page's settings (its menu's settings item), logged in; [returned]: the user left the app and opened it again (the status loaded). */
    fun settings(returned: Boolean = false): net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity {
        val main = TestApp.logIn()
        if (returned) TestApp.leaveAndReturn()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(net.eightapp.R.id.bottom_navigation).selectedItemId = net.eightapp.R.id.bottomtab_my_page
        TestApp.idle()
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(net.eightapp.R.id.action_setting)
        return open(main, net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity::class.java)
    }

    /** The other settings (the settings' "other" row), a row of theirs tapped. */
    fun otherSettingsRow(row: connection.SettingsItem.RowItem, returned: Boolean = false): net.dorviria.component.myPage.ui.settings.SettingsActivity {
        val settings = settings(returned)
        tap(settings.findViewById(net.eightapp.R.id.setting_list), 7)
        val other = open(settings, net.dorviria.component.myPage.ui.settings.SettingsActivity::class.java)
        val fragment = other.supportFragmentManager.findFragmentById(net.eightapp.R.id.settings_container) as net.dorviria.component.myPage.ui.settings.OtherSettingsFragment
        waitFor { row in fragment.store.toList() } // the rows follow the user's status, which the launch info refreshes
        tap(other.findViewById(net.eightapp.R.id.settingList), fragment.store.toList().indexOf(row))
        return other
    }

    /** A list's row, laid out and tapped. */
    fun tap(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<android.view.View>(net.eightapp.R.id.setting_item) ?: row).performClick()
    }

    /** Idles until [done] holds (bounded). */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            TestApp.idle()
        }
        org.junit.Assert.assertTrue(done())
    }

    /** The user's person as the server holds it. */
    fun person() = server.Server.start().state.find("people", "person_id", 101)!!
}
