package net.dorviria.app

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import app.di.ComponentHolder
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fasterxml.jackson.databind.node.ObjectNode
import connection.SettingsItem.RowItem
import net.dorviria.component.myPage.ui.MyPageSession
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.dorviria.component.people.PeopleScreens
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Server
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The background sync jobs, logged in on the server replacement: what changed on the server (a
 * person who exchanged cards with the user there) comes into the contacts tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class BackgroundSyncJobsTest {

    @After
    fun reset() = TestApp.reset()

    /** Jiro Ito (the data file's person 105, a user too) exchanges cards with the user on the server. */
    private fun jiroExchangesCards(server: Server) {
        server.state.table("contacts").addObject().put("user_id", 1).put("person_id", 105)
            .put("exchanged_at", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
    }

    private fun contacts(main: FragmentActivity): ListView {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_contact
        fun tab() = generateSequence(main.supportFragmentManager.fragments) { f -> f.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().firstOrNull { it is ContactFragment && it.view != null }
        PeopleScreens.waitFor { tab() != null }
        return tab()!!.requireView().findViewById(R.id.contacts)
    }

    /**
     * The app comes to the foreground (the user leaves it and opens it again): the process lifecycle starts the background sync timer, whose first tick reads the
     * server's events; the new contact shows in the contacts tab.
     */
    @Test
    fun aPersonAddedOnTheServerShowsWhenTheAppComesBack() {
        val main = TestApp.logIn() as FragmentActivity
        jiroExchangesCards(Server.start())
        TestApp.leaveAndReturn()
        PeopleScreens.row(contacts(main), "Jiro Ito")
    }

    /**
     * A re-sync request (the "reallsync" broadcast) opens the re-sync screen over the shown one; its
     * confirmation runs the full sync (AllSyncWorker), whose end closes the screen; the contacts tab
     * then shows the person added on the server.
     */
    @Test
    fun reSyncBringsInWhatChangedOnTheServer() {
        val main = TestApp.logIn() as FragmentActivity
        jiroExchangesCards(Server.start())
        main.sendBroadcast(Intent("net.dorviria.reallsync").setPackage(main.packageName))
        TestApp.idle()
        val resync = PeopleScreens.next(main, ReAllSyncActivity::class.java)
        PeopleScreens.dialog(resync, "DIALOG_KEY_RE_ALL_SYNC").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PeopleScreens.waitFor { resync.isFinishing }
        // the sync's completion notification opens the app (the splash, then the main screen)
        val done = shadowOf(main.getSystemService(NotificationManager::class.java))
            .getNotification("EIGHT", main.resources.getInteger(R.integer.notification_id_all_sync_complete))
        assertEquals(main.getString(R.string.v8_notification_success_all_sync_string), done.extras.getString(Notification.EXTRA_TEXT))
        val reopened = StartScreen.follow(shadowOf(done.contentIntent).savedIntent, null) as FragmentActivity
        PeopleScreens.row(contacts(reopened), "Jiro Ito")
    }

    /**
     * The other settings' "Sync now", confirmed, runs the full sync; back on the main screen, whose
     * contacts tab showed before, the tab lists the two people added on the server, and counts them.
     */
    @Test
    fun syncNowInTheSettingsBringsInWhatChangedOnTheServer() {
        val other = MyPageSession.otherSettingsRow(RowItem.SyncNowItem)
        val main = StartScreen.brought.last().get() as FragmentActivity
        contacts(main)
        val count = { main.findViewById<TextView>(R.id.count_of_card_exchanged_persons).text.toString() }
        PeopleScreens.waitFor { count().isNotEmpty() }
        val before = count().toInt()
        val server = Server.start()
        jiroExchangesCards(server)
        server.state.table("friend_cards").addObject().setAll<ObjectNode>(server.state.find("friend_cards", "id", 4003)).put("id", 4004).put("person_id", 101)
        PeopleScreens.dialog(other, "DIALOG_KEY_SYNC").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PeopleScreens.waitFor { ComponentHolder.getComponent().personDao().findPerson(105, false) != null }
        PeopleScreens.waitFor { other.supportFragmentManager.findFragmentByTag("DIALOG_KEY_ALL_SYNC_PROGRESS") == null }
        other.finish()
        PeopleScreens.row(contacts(main), "Jiro Ito")
        PeopleScreens.row(contacts(main), "Mika Ono")
        PeopleScreens.waitFor { count() == (before + 2).toString() }
    }

    /**
     * The database rebuild (the screen that a changed database encryption opens; nothing in the tree
     * opens it, so its intent is built as the app builds it) runs the full sync into the database in
     * use, then opens the app again: the contacts show what is on the server.
     */
    @Test
    fun theDatabaseRebuildFillsItFromTheServer() {
        TestApp.logIn()
        jiroExchangesCards(Server.start())
        val intent = ComponentHolder.getComponent().activityIntentResolver.companyIntents.createDBReConstructingIntent(true)
        val rebuild = Robolectric.buildActivity(DBReConstructingActivity::class.java, intent).setup().get()
        assertEquals(rebuild.getString(R.string.security_loading_screen_title), rebuild.findViewById<TextView>(R.id.message1).text.toString())
        PeopleScreens.waitFor { rebuild.isFinishing }
        val reopened = StartScreen.follow(shadowOf(rebuild).nextStartedActivity, null) as FragmentActivity
        PeopleScreens.row(contacts(reopened), "Jiro Ito")
    }
}
