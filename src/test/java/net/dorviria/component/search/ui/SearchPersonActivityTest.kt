package net.dorviria.component.search.ui

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.rows
import net.dorviria.component.people.PeopleScreens.waitFor
import net.eightapp.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Searching people (SearchPersonActivity, opened from the card exchange menu's search button): the
 * word typed finds one's own contacts on the first page, and the service's users (/networks/search.json)
 * on the Eight page; a team member's colleagues page finds the team's shared contacts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SearchPersonActivityTest {
    @org.junit.After
    fun reset() = TestApp.reset()

    @Test
    fun contactsAndTheServicesUsersAreFound() {
        TestApp.logIn()
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        waitFor { menu.findViewById<android.view.View>(R.id.search_button).isShown }
        menu.findViewById<android.view.View>(R.id.search_button).performClick()
        val search = PeopleScreens.next(menu, SearchPersonActivity::class.java)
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
    }

    /** A member of a team: the colleagues page finds a colleague's shared contact by name (the team network's search); a word no one holds finds no result. */
    @Test
    fun aColleaguesSharedContactIsFound() {
        server.Server.start().state.table("team_members").addObject().put("team_id", 801).put("user_id", 1)
        TestApp.logIn()
        waitFor { app.di.ComponentHolder.getComponent().fileStorage.value.isEightTeamMember } // the status the login loads
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        waitFor { menu.findViewById<android.view.View>(R.id.search_button).isShown }
        menu.findViewById<android.view.View>(R.id.search_button).performClick()
        val search = PeopleScreens.next(menu, SearchPersonActivity::class.java)
        val query = search.findViewById<SearchView>(R.id.search_view)
        val pager = search.findViewById<ViewPager>(R.id.pager)
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == search.getString(R.string.search_result_screen_company) }

        query.setQuery("ono", false)
        val colleagues = search.findViewById<RecyclerView>(R.id.shared_persons)
        waitFor { "Mika Ono" in rows(colleagues).flatten() }
        query.setQuery("Nobody", false)
        waitFor { rows(colleagues).isEmpty() && search.getString(R.string.search_result_screen_no_search_result) in PeopleScreens.texts(pager) }
    }
}
