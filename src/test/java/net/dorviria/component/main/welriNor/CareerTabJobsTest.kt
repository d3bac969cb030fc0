/*
 * Logs in on the test server with a ja-JP locale, switches the bottom navigation to the career
 * tab, and checks that its lists load and that each kind of row starts the expected screen. Rows
 * are read by rebinding them from their adapters through rows() and inner(), and text() gathers
 * their text recursively. until() alternates a check with TestApp.idle() up to 300 times. opens()
 * clicks, idles once and takes the started intent, asserting its target class. The requirement's
 * intent is then brought up to check its loaded title. TestApp.reset() runs after each test.
 */
package net.dorviria.component.main.welriNor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The career tab (Japan region: the device's locale ja-JP) from the start, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "ja-rJP")
class CareerTabJobsTest {

    @After
    fun reset() = TestApp.reset()

    /** The sales and marketing tabs' lists (events, reports, requirements; the expired one left out) from the server; each row opens its screen (the requirement's, loaded). */
    @Test
    fun theSalesTabListsOpenTheirScreens() {
        val main = TestApp.logIn()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_career
        var list: RecyclerView? = null
        until {
            // Several views can carry this id, one per tab page, so the one currently shown is
            // taken.
            list = main.window.decorView.findViewsWithId(R.id.career_tab_item_list).firstOrNull { it.isShown } as RecyclerView?
            list != null && listOf("Card exchange meetup", "Live: selling with cards", "Sales Summit: the report", "Closing deals panel", "営業職の求人", "Android engineer")
                .all { t -> rows(list!!).any { text(it).contains(t) } }
        }
        // Rows are rebuilt once after loading and reused for every click below.
        val rows = rows(list!!)
        opens(main, EventDetailActivity::class.java) { rows.first { text(it).contains("Card exchange meetup") }.performClick() }
        opens(main, WelriNorReportDetailActivity::class.java) { rows.first { text(it).contains("Sales Summit: the report") }.performClick() }
        // The report row lives inside a row's own nested report_list, so it is reached through
        // inner().
        opens(main, WelriNorReportDetailActivity::class.java) { inner(rows, R.id.report_list).first { text(it).contains("Closing deals panel") }.performClick() }
        val requirement = opens(main, FenraBexActivity::class.java) { inner(rows, R.id.hiring_requirement_list).first { text(it).contains("Android engineer") }.performClick() }
        // Brings up the requirement screen from the captured intent, since opens() only records
        // it.
        val screen = org.robolectric.Robolectric.buildActivity(FenraBexActivity::class.java, requirement).setup().get()
        until { screen.findViewById<TextView>(R.id.hiring_requirement_header_title).text.toString() == "Android engineer" }

        // the marketing tab: its own list (the on-air event only)
        main.findViewById<RecyclerView>(R.id.top_tab_list).getChildAt(1).performClick()
        until {
            val shown = main.window.decorView.findViewsWithId(R.id.career_tab_item_list).firstOrNull { it.isShown } as RecyclerView?
            shown != null && rows(shown).map { text(it).trim() } == listOf("Live: selling with cards")
        }
    }

    private fun opens(main: Activity, screen: Class<*>, click: () -> Unit): android.content.Intent {
        click()
        // One idle after the click before the intent is read; the !! fails if no screen was
        // started.
        TestApp.idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    /**
     * Depth-first search that returns every view with the id, where findViewById would return only
     * the first.
     */
    private fun View.findViewsWithId(id: Int): List<View> = when {
        this.id == id -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithId(id) }
        else -> emptyList()
    }

    /** The list's rows, each bound anew from its adapter. */
    private fun rows(list: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }
    }

    /**
     * Rows of every nested list with that id, in row order; rows without such a list are skipped.
     */
    private fun inner(rows: List<View>, id: Int) = rows.mapNotNull { it.findViewById<RecyclerView>(id) }.flatMap { rows(it) }

    private fun until(done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            TestApp.idle()
        }
        // A last check after 300 idles, failing with "waited in vain".
        assertTrue("waited in vain", done())
    }

    /**
     * RecyclerView is matched before ViewGroup, so nested lists are read through their adapters,
     * including rows that are not attached.
     */
    private fun text(v: View): String = when (v) {
        is TextView -> v.text.toString() + " "
        is RecyclerView -> rows(v).joinToString("") { text(it) }
        is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }
}
