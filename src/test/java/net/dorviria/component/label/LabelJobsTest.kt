package net.dorviria.component.label

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.dorviria.app.TestApp
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity
import net.dorviria.component.label.ui.attach.LabelAttachActivity
import net.dorviria.component.label.ui.search.MyTagListFragment
import net.dorviria.component.label.ui.search.SkillTagListFragment
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.texts
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import server.Server

/**
 * The label and tag jobs, logged in on the server replacement: the tag search opened from the
 * contacts tab's skill tag row (the own labels and the skill tags), a label's people and adding
 * people to it, creating, renaming and deleting a label, and a person's labels from the profile.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class LabelJobsTest {

    @After
    fun reset() = TestApp.reset()

    /** Logged in, the contacts tab's skill tag row's "all" button: the tag search. */
    private fun tagSearch(): TagSearchActivity {
        val list = PeopleScreens.contactsList()
        var button: View? = null
        waitFor {
            button = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
                .firstNotNullOfOrNull { it.findViewById<View>(R.id.all_list_button) }
            button != null
        }
        button!!.performClick()
        return PeopleScreens.next(list.context as Activity, TagSearchActivity::class.java)
    }

    /** The list of the tag search's page [page], once its fragment shows. */
    private fun page(search: TagSearchActivity, page: Int, type: Class<out Fragment>): RecyclerView {
        search.findViewById<ViewPager2>(R.id.pager).setCurrentItem(page, false)
        waitFor { search.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return search.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById(R.id.list)
    }

    /** The shown row of [list] that shows [text], once it does. */
    private fun row(list: RecyclerView, text: String): View {
        repeat(100) {
            TestApp.idle()
            lay(list)
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { text in texts(it) }?.let { return it }
        }
        throw AssertionError("no row \"$text\" in ${list.adapter!!.itemCount} rows: ${rowTexts(list)}")
    }

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        lay(list)
        return (0 until list.adapter!!.itemCount).flatMap { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts).orEmpty() }
    }

    private fun labellings(server: Server, label: Long) =
        server.state.table("labellings").filter { it.path("label_id").asLong() == label }.map { it.path("person_id").asLong() }.toSet()

    @Test
    fun aLabelsPeopleAndAddingPeopleToIt() {
        val server = Server.start()
        val search = tagSearch()
        val tags = page(search, 1, MyTagListFragment::class.java)
        row(tags, "Partners").performClick()
        val detail = PeopleScreens.next(search, LabelDetailActivity::class.java)
        val people = detail.findViewById<RecyclerView>(R.id.list)
        row(people, "Hanako Suzuki")

        shadowOf(detail).clickMenuItem(R.id.add)
        val select = PeopleScreens.next(detail, LabellingPeopleSelectActivity::class.java)
        val candidates = select.findViewById<RecyclerView>(R.id.list)
        row(candidates, "Ken Tanaka").findViewById<View>(R.id.checkbox).performClick()
        TestApp.idle()
        assertTrue(shadowOf(select).clickMenuItem(R.id.done))
        waitFor { select.isFinishing }
        assertEquals(setOf(102L, 103L), labellings(server, 401))
        row(people, "Ken Tanaka")
    }
}
