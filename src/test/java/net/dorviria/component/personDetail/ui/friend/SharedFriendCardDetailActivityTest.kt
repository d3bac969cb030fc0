/*
 * A Robolectric test of a team's shared contacts, run against the in-process Server. It first
 * makes the user a premium member of team 801, then switches the contacts tab's display mode to
 * shared contacts. From there it opens a colleague's shared friend card, checks its rows and its
 * colleague row, and follows that row to the connected colleagues screen. Fragments are searched
 * through nested managers, and rows are reached through holders built straight from the adapter,
 * because the screens fill in asynchronously.
 */
package net.dorviria.component.personDetail.ui.friend

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.texts
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.eightapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * A premium user in the company's team: the contacts tab's display mode offers the team's shared
 * contacts (SharedContactsFragment, from the team network); a colleague's shared friend card opens
 * (SharedFriendCardDetailActivity) with its rows and the colleague who met the person, whose row opens
 * the connected colleagues (ConnectedColleaguesActivity).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SharedFriendCardDetailActivityTest {
    /**
     * JUnit calls this after every test, whether it passed or failed.
     */
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()

    /**
     * Depth first, with each parent before its children, so fragments held in child managers, such
     * as a pager's pages, are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The holders of [list]'s rows, made and bound by its adapter. */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is created and bound fresh, off-screen; clicks on these holders run the
        // listeners the adapter bound.
        return (0 until adapter.itemCount).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
    }

    @Test
    fun aColleaguesSharedContactAndWhoMetThem() {
        val server = Server.start()
        server.state.find("people", "person_id", 101).put("premium_status", 2)
        // Adds user 1 to team 801, alongside the premium status set above.
        server.state.table("team_members").addObject().put("team_id", 801).put("user_id", 1)
        val list = PeopleScreens.contactsList()
        val main = list.context as FragmentActivity
        // Three pager pages is taken as the contacts tab having loaded before the display-mode
        // area is used.
        waitFor { main.findViewById<ViewPager2>(R.id.contacts_view_pager).adapter!!.itemCount == 3 }
        fragments(main.supportFragmentManager).first { it is ContactFragment }.requireView().findViewById<View>(R.id.show_dialog_area).performClick()
        var modes: DialogFragment? = null
        // The mode dialog is shown asynchronously, so it is polled until its Dialog exists; the
        // next line picks item 1, shared contacts.
        waitFor { modes = fragments(main.supportFragmentManager).firstOrNull { it is ContactDisplayModeDialogFragment } as DialogFragment?; modes?.dialog != null }
        (modes!!.dialog as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)

        var shared: RecyclerView? = null
        waitFor {
            // The fragment, its list and the colleague's row can each be late, so all three are
            // polled for together.
            shared = fragments(main.supportFragmentManager).firstOrNull { it is SharedContactsFragment }?.view?.findViewById(R.id.sharedContacts)
            shared != null && "Mika Ono" in PeopleScreens.rows(shared!!).flatten()
        }
        holders(shared!!).first { "Mika Ono" in texts(it.itemView) }.itemView.performClick()
        val detail = PeopleScreens.next(main, SharedFriendCardDetailActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.card_list)
        // The colleague row is a ConnectedColleagues holder; firstOrNull lets the wait below poll
        // until it exists.
        fun colleagues() = holders(rows).filterIsInstance<FriendCardDetailViewHolder.ConnectedColleagues>().firstOrNull()
        // The card counts as loaded once the person's name, the company and the colleague row all
        // appear.
        waitFor { PeopleScreens.rows(rows).flatten().containsAll(listOf("Mika Ono", "Globex")) && colleagues() != null }
        // The colleague row's memoList names the colleague who met the person.
        assertTrue("Hanako Suzuki" in PeopleScreens.rows(colleagues()!!.memoList).flatten())

        // Tapping the row's title opens ConnectedColleaguesActivity, which must list the same
        // colleague.
        colleagues()!!.titleView.performClick()
        val met = PeopleScreens.next(detail, ConnectedColleaguesActivity::class.java)
        waitFor { "Hanako Suzuki" in PeopleScreens.rows(met.findViewById(R.id.list)).flatten() }
    }
}
