package net.dorviria.component.search.ui

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.dorviria.app.CardCamera.opened
import net.dorviria.app.TestApp
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.rows
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.search.ui.viewHolder.SearchResultListItemCompanyViewHolder
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Searching people (SearchPersonActivity, opened from the card exchange menu's search button): the
 * word typed finds one's own contacts on the first page, and the service's users (/networks/search.json)
 * on the Eight page, and there a company, whose row opens the company page; a team member's colleagues
 * page finds the team's shared contacts, whose row opens the shared card.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SearchPersonActivityTest {
    @org.junit.After
    fun reset() = TestApp.reset()

    /** The holders of [list]'s rows, made and bound by its adapter. */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
    }

    /** The search screen, opened from the card exchange menu's search button. */
    private fun openSearch(): SearchPersonActivity {
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        waitFor { menu.findViewById<android.view.View>(R.id.search_button).isShown }
        menu.findViewById<android.view.View>(R.id.search_button).performClick()
        return PeopleScreens.next(menu, SearchPersonActivity::class.java)
    }

    @Test
    fun contactsAndTheServicesUsersAreFound() {
        TestApp.logIn()
        val search = openSearch()
        val query = search.findViewById<SearchView>(R.id.search_view)
        val pager = search.findViewById<ViewPager>(R.id.pager)

        query.setQuery("Suzuki", false)
        val mine = search.findViewById<RecyclerView>(R.id.persons)
        waitFor { rows(mine).flatten().containsAll(listOf("Hanako Suzuki", "Jiro Suzuki")) }
        assertFalse("Ken Tanaka" in rows(mine).flatten())

        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == search.getString(R.string.search_result_screen_eight) }
        query.setQuery("Ito", false)
        val eight = search.findViewById<RecyclerView>(R.id.eight_users)
        waitFor { "Jiro Ito" in rows(eight).flatten() }
        // the row laid out: its card a 91x55 dp thumbnail, whatever its image, and its name on the screen below it
        var row: android.view.View? = null
        waitFor {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the image loader's batched delivery
            row = (0 until eight.childCount).map { eight.getChildAt(it) }.firstOrNull { "Jiro Ito" in PeopleScreens.texts(it) }
            row?.findViewById<net.dorviria.common.ui.views.DorviRiaView>(R.id.card_image)?.imageView?.drawable != null && !eight.isLayoutRequested
        }
        val dp = search.resources.displayMetrics.density
        val card = row!!.findViewById<android.view.View>(R.id.card_image)
        assertEquals(listOf(91, 55), listOf(Math.round(card.width / dp), Math.round(card.height / dp)))
        // its image the person's card that the server answers (its placeholder, 728 px wide), not the no-image drawable
        assertEquals(728, (card as net.dorviria.common.ui.views.DorviRiaView).imageView.drawable.intrinsicWidth)
        val name = row!!.findViewById<android.view.View>(R.id.name)
        assertTrue(name.isShown && IntArray(2).also { name.getLocationInWindow(it) }[1] + name.height <= search.window.decorView.height)
        query.setQuery("Kaede", false)
        waitFor { holders(eight).any { it is SearchResultListItemCompanyViewHolder && it.companyName.text == "Kaede Systems" } }
        holders(eight).filterIsInstance<SearchResultListItemCompanyViewHolder>().first().itemView.performClick()
        val company = opened(search, CompanyDetailActivity::class.java)
        waitFor { "Kaede Systems" in PeopleScreens.texts(company.window.decorView) }
    }

    /** A member of a team: the colleagues page finds a colleague's shared contact by name (the team network's search), whose row opens the shared card; a word no one holds finds no result. */
    @Test
    fun aColleaguesSharedContactIsFound() {
        server.Server.start().state.table("team_members").addObject().put("team_id", 801).put("user_id", 1)
        TestApp.logIn()
        waitFor { app.di.ComponentHolder.getComponent().fileStorage.value.isEightTeamMember } // the status the login loads
        val search = openSearch()
        val query = search.findViewById<SearchView>(R.id.search_view)
        val pager = search.findViewById<ViewPager>(R.id.pager)
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == search.getString(R.string.search_result_screen_company) }

        query.setQuery("ono", false)
        val colleagues = search.findViewById<RecyclerView>(R.id.shared_persons)
        waitFor { "Mika Ono" in rows(colleagues).flatten() }
        holders(colleagues).first { "Mika Ono" in PeopleScreens.texts(it.itemView) }.itemView.performClick()
        val card = opened(search, SharedFriendCardDetailActivity::class.java)
        waitFor { rows(card.findViewById(R.id.card_list)).flatten().containsAll(listOf("Mika Ono", "Globex")) }
        query.setQuery("Nobody", false)
        waitFor { rows(colleagues).isEmpty() && search.getString(R.string.search_result_screen_no_search_result) in PeopleScreens.texts(pager) }
    }
}
