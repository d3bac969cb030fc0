/*
 * Drives the invitation person list under Robolectric against the in-process server. The test logs
 * in and builds the screen from the intent the app's own resolver makes. It waits for the contact
 * rows, picks one row by binding every adapter position into a fresh view holder, and confirms the
 * invitation dialog. It ends by reading the server's invitations table. TestApp.reset runs after
 * each test.
 */
package net.dorviria.component.invitation.ui

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import net.dorviria.app.TestApp
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.waitFor
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * Inviting contacts who are not on Eight (InvitationPersonListActivity, the list a post's "all
 * pending cards" opens, here opened with the app's own intent): the friend cards' contacts listed,
 * one picked and invited on the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class InvitationJobsTest {
    @After
    fun reset() = TestApp.reset()

    @Test
    fun aContactWhoIsNoUserIsInvited() {
        TestApp.logIn()
        val intent = ComponentHolder.getComponent().activityIntentResolver.eventIntents.createIntentWithoutPeriod()
        val screen = Robolectric.buildActivity(InvitationPersonListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.person_list)
        // The rows fill in after setup returns, so the test polls until both expected contacts
        // show before it touches the adapter.
        waitFor { PeopleScreens.rows(list).flatten().containsAll(listOf("Aiko Mori", "Jiro Suzuki")) }

        // Each position is bound into a newly created holder, so this reaches rows even though the
        // list is never laid out here. The first holder whose texts contain the name gets the
        // click, and first throws if no row matches.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { i -> adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) } }
            .first { "Aiko Mori" in PeopleScreens.texts(it.itemView) }.itemView.performClick()
        // The invite button stays disabled until the pick registers, so the click waits for it to
        // turn enabled.
        waitFor { screen.findViewById<android.view.View>(R.id.invitation_button).isEnabled }
        screen.findViewById<android.view.View>(R.id.invitation_button).performClick()
        // The confirm dialog is looked up by its fragment tag, and its positive button sends the
        // invitation.
        PeopleScreens.dialog(screen, "DIALOG_TAG_INVITATION_CONFIRM").getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server is only read once the screen is finishing, and the table is expected to hold
        // exactly one row, for person 151.
        waitFor { screen.isFinishing }
        assertEquals(listOf(151L), Server.start().state.table("invitations").map { it.path("person_id").asLong() })
    }
}
