/*
 * Robolectric tests of the contacts tab, each opening the tab's list with
 * PeopleScreens.contactsList and finding rows by their text. Rows beyond the screen are read by
 * building each adapter view with getView. Thumbnail sizes are read only from laid-out children,
 * since views built by getView are never measured. Navigation checks click a row or a button and
 * then bring up the started activity with PeopleScreens.next.
 */
package net.dorviria.component.main.ui.main.contact

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.row
import net.dorviria.component.people.PeopleScreens.texts
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The contacts tab after login: the people the first sync stored (Eight contacts and friend cards),
 * under their exchange months; sorted by company, the company rows; a company row opens its people
 * (CompanyPersonListActivity).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ContactsTabTest {
    /**
     * TestApp.reset runs after every test in this class.
     */
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()


    @Test
    fun theExchangedPeopleShowByMonthAndByCompany() {
        val list = PeopleScreens.contactsList()
        // The person's row must also carry the company name, which shows that the row is built
        // from the synced contact data.
        assertTrue(texts(row(list, "Hanako Suzuki")).contains("Kaede Systems"))
        // This lookup asserts nothing on the row's text; it only looks the second person's row up.
        row(list, "Aiko Mori")
        // The month heading is searched at every adapter position, not only among the visible
        // children, by building each position's view.
        assertTrue((0 until list.adapter.count).any { "2024/07" in texts(list.adapter.getView(it, null, list)) })
        // each row's card a thumbnail of the card view's own size (91x55 dp), whatever its image's size
        val dp = list.resources.displayMetrics.density
        // Only laid-out children are used, and mapNotNull drops rows that have no card_image view.
        fun cards() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<net.dorviria.common.ui.views.DorviRiaView>(R.id.card_image) }
        // The test waits until every visible card has its drawable and no pending layout, so its
        // width and height are final.
        PeopleScreens.waitFor { cards().isNotEmpty() && cards().all { it.imageView.drawable != null && !it.isLayoutRequested } }
        // Pixels are divided by density and rounded. At density 2.0, a 182x110 px view gives
        // 91x55.
        cards().forEach { assertEquals(listOf(91, 55), listOf(Math.round(it.width / dp), Math.round(it.height / dp))) }

        val tab = list.rootView
        tab.findViewById<android.view.View>(R.id.sort_order_button).performClick()
        // Item position 2 of the sort order dialog is clicked, and afterwards the list must hold a
        // row named after the company.
        PeopleScreens.dialog(list.context as Activity, "DIALOG_TAG_SELECT_PERSON_SORT_ORDER").listView.performItemClick(null, 2, 2L)
        val company = row(list, "Kaede Systems")
        company.performClick()
        val activity = PeopleScreens.next(list.context as Activity, CompanyPersonListActivity::class.java)
        val people = activity.findViewById<ListView>(R.id.user_list)
        row(people, "Hanako Suzuki"); row(people, "Ken Tanaka")
        // The count must be 2, the same as the two people found in the company's list.
        assertEquals("2", activity.findViewById<TextView>(R.id.count_of_card_exchanged_persons).text.toString())
    }

    /** The people to work with (the server's recommendations): a skill tag's row opens the people who carry it. */
    @Test
    fun thePeopleRecommendationsShowAndOpenTheirPeople() {
        // The recommendations are a RecyclerView nested inside one of the list's rows.
        val list = PeopleScreens.contactsList()
        var recommendations: androidx.recyclerview.widget.RecyclerView? = null
        // Each round builds every adapter view and keeps the first that holds recommendation_list.
        // The var is assigned inside the lambda so the view found is still there after waitFor.
        PeopleScreens.waitFor {
            recommendations = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
                .firstNotNullOfOrNull { it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recommendation_list) }
            recommendations != null && PeopleScreens.rows(recommendations!!).flatten().containsAll(listOf("Sales", "Android"))
        }
        val rv = recommendations!!
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { i -> adapter.onCreateViewHolder(rv, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) } }
            .first { "Android" in texts(it.itemView) }.itemView.performClick()
        // The tag row's click must start SkillTaggedPersonListActivity.
        PeopleScreens.next(list.context as Activity, net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity::class.java)
    }

    @Test
    fun aRecommendationRowReusedForATagWithFewerPeopleShowsOnlyItsOwn() {
        // The list is found and waited on exactly as in the test above.
        val list = PeopleScreens.contactsList()
        var rv: androidx.recyclerview.widget.RecyclerView? = null
        PeopleScreens.waitFor {
            rv = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
                .firstNotNullOfOrNull { it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recommendation_list) }
            rv != null && PeopleScreens.rows(rv!!).flatten().containsAll(listOf("Sales", "Android"))
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = rv!!.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // One holder of view type 0 is made once and then rebound, the way RecyclerView reuses a
        // row for another position.
        val row = adapter.onCreateViewHolder(rv!!, 0)
        // This binds the same holder at each position in turn until its text holds the tag, and
        // returns that position.
        val bound = { tag: String -> (0 until adapter.itemCount).first { adapter.onBindViewHolder(row, it); tag in texts(row.itemView) } }
        // the row shows Android's two people, then, reused, Sales' one person only
        bound("Android")
        // Rebinding for the tag with one person follows the bind for the tag with two.
        bound("Sales")
        val icons = listOf(R.id.user_icon_1, R.id.user_icon_2, R.id.user_icon_3).map { row.itemView.findViewById<android.view.View>(it).visibility }
        // Exactly one of the three icon slots may stay VISIBLE. An icon left visible from the
        // earlier bind of two people would make the count 2.
        assertEquals(1, icons.count { it == android.view.View.VISIBLE })
    }
}
