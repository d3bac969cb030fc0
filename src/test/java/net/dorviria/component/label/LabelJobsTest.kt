package net.dorviria.component.label

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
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
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment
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
        repeat(300) {
            TestApp.idle()
            rows(list).firstOrNull { text in texts(it) }?.let { return it }
        }
        throw AssertionError("no row \"$text\" in ${list.adapter!!.itemCount} rows: ${rowTexts(list)}")
    }

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    /** The rows of [list], each scrolled to and laid out. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).mapNotNull {
        list.scrollToPosition(it)
        lay(list)
        list.findViewHolderForAdapterPosition(it)?.itemView
    }

    private fun rowTexts(list: RecyclerView): List<String> = rows(list).flatMap(::texts)

    private fun labellings(server: Server, label: Long) =
        server.state.table("labellings").filter { it.path("label_id").asLong() == label }.map { it.path("person_id").asLong() }.toSet()

    @Test
    fun aLabelsPeopleAddedAndTakenOff() {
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
        // the title's count follows the people
        waitFor { detail.supportActionBar!!.title.toString() == "Partners(2)" }

        // a person's detach button takes the person off the label
        row(people, "Hanako Suzuki").findViewById<View>(R.id.detach).performClick()
        waitFor { labellings(server, 401) == setOf(103L) }
        waitFor { "Hanako Suzuki" !in rowTexts(people) }
        waitFor { detail.supportActionBar!!.title.toString() == "Partners(1)" }
    }

    /** The own tags' page of the tag search and the row menu's item [which] for the label [name]. */
    private fun labelMenu(search: TagSearchActivity, tags: RecyclerView, name: String, which: Int) {
        row(tags, name).findViewById<View>(R.id.button_menu).performClick()
        PeopleScreens.dialog(search, "DIALOG_TAG_ACTION").listView.let { it.performItemClick(it.adapter.getView(which, null, it), which, which.toLong()) }
        TestApp.idle()
    }

    private fun labelNames(server: Server) = server.state.table("labels").map { it.path("name").asText() }

    /** The tag search's create button: the label [name] created, once its screen finishes. */
    private fun create(search: TagSearchActivity, name: String) {
        search.findViewById<View>(R.id.button_create).performClick()
        val create = PeopleScreens.next(search, LabelCreateActivity::class.java)
        create.findViewById<EditText>(R.id.name).setText(name)
        assertTrue(shadowOf(create).clickMenuItem(R.id.done))
        waitFor { create.isFinishing }
    }

    /** The own labels' names as the list shows them, once it shows [names]. */
    private fun shown(tags: RecyclerView, names: List<String>) {
        repeat(300) {
            TestApp.idle()
            if (rows(tags).drop(1).map { texts(it).firstOrNull() } == names) return
        }
        assertEquals(names, rows(tags).drop(1).map { texts(it).firstOrNull() })
    }

    @Test
    fun createRenameAndDeleteALabel() {
        val server = Server.start()
        val search = tagSearch()
        val tags = page(search, 1, MyTagListFragment::class.java)
        row(tags, "Partners")
        // each label created one after another shows in the list as the server answers
        create(search, "Golf")
        shown(tags, listOf("Golf", "Partners"))
        create(search, "Book club")
        shown(tags, listOf("Book club", "Golf", "Partners"))
        create(search, "Tennis")
        assertEquals(listOf("Partners", "Golf", "Book club", "Tennis"), labelNames(server))
        shown(tags, listOf("Book club", "Golf", "Partners", "Tennis"))

        labelMenu(search, tags, "Golf", 0)
        val edit = PeopleScreens.next(search, LabelEditActivity::class.java)
        assertEquals("Golf", edit.findViewById<EditText>(R.id.name).text.toString())
        edit.findViewById<EditText>(R.id.name).setText("Golf weekend")
        assertTrue(shadowOf(edit).clickMenuItem(R.id.done))
        waitFor { edit.isFinishing }
        assertEquals(listOf("Partners", "Golf weekend", "Book club", "Tennis"), labelNames(server))
        shown(tags, listOf("Book club", "Golf weekend", "Partners", "Tennis"))

        labelMenu(search, tags, "Golf weekend", 1)
        PeopleScreens.dialog(search, "DIALOG_TAG_CONFIRM_DELETE").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { labelNames(server) == listOf("Partners", "Book club", "Tennis") }
        shown(tags, listOf("Book club", "Partners", "Tennis"))
    }

    /**
     * A label needs a name (Done stays off without one), the server refuses a name the user already
     * gave another label, and labels it no longer holds (deleted elsewhere) can't be attached: each
     * shows its error and the screen stays.
     */
    @Test
    fun refusedLabelNamesAndAttachments() {
        val server = Server.start()
        val attach = attachScreen("Hanako Suzuki")
        val candidates = attach.findViewById<RecyclerView>(R.id.candidate_label_list)
        row(attach.findViewById(R.id.attached_label_list), "Partners")
        rows(candidates)[0].performClick()
        val create = org.robolectric.Robolectric.buildActivity(LabelCreateActivity::class.java, shadowOf(attach).nextStartedActivityForResult.intent).setup().get()
        TestApp.idle()
        assertFalse(shadowOf(create).optionsMenu.findItem(R.id.done).isEnabled)
        create.findViewById<EditText>(R.id.name).setText("Partners")
        TestApp.idle()
        assertTrue(shadowOf(create).optionsMenu.findItem(R.id.done).isEnabled)
        shadowOf(create).clickMenuItem(R.id.done)
        waitFor { ShadowToast.getTextOfLatestToast() == create.getString(R.string.v8_toast_error_server_error_string) }
        assertFalse(create.isFinishing)
        assertEquals(listOf("Partners"), labelNames(server))

        synchronized(server.state) { server.state.remove("labels", "id", 401) }
        shadowOf(attach).clickMenuItem(R.id.done)
        waitFor { ShadowToast.showedToast(attach.getString(R.string.contact_tag_edit_toast_fail_attach_tag)) }
        assertFalse(attach.isFinishing)
    }

    /** Logged in, the profile of [name] opened from the contacts tab, and its my-tag row's add button: the label attach screen. */
    private fun attachScreen(name: String): LabelAttachActivity {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, name).performClick()
        val profile = PeopleScreens.next(list.context as Activity, ProfileCardDetailActivity::class.java)
        val rows = profile.findViewById<RecyclerView>(R.id.card_list)
        val title = profile.getString(R.string.skill_tab_my_tags)
        var header: View? = null
        waitFor {
            header = rows(rows).firstOrNull { row -> texts(row).any { it.startsWith(title) } }
            header != null
        }
        header!!.findViewById<View>(R.id.add_button).performClick()
        return PeopleScreens.next(profile, LabelAttachActivity::class.java)
    }

    @Test
    fun aPersonsLabelsAttachedAndDetached() {
        val server = Server.start()
        val attach = attachScreen("Hanako Suzuki")
        val attached = attach.findViewById<RecyclerView>(R.id.attached_label_list)
        val candidates = attach.findViewById<RecyclerView>(R.id.candidate_label_list)
        row(attached, "Partners")
        // the candidates: the new-label row alone, Partners being attached
        waitFor { candidates.adapter!!.itemCount == 1 }
        TestApp.idle()
        assertEquals(1, candidates.adapter!!.itemCount)

        // Partners taken off: it goes back to the candidates, and the attached list holds the input row alone
        row(attached, "Partners").performClick()
        row(candidates, "Partners")
        waitFor { "Partners" !in rowTexts(attached) }
        // a new label, created from the candidates' first row with the typed name, is attached
        lay(candidates)
        candidates.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(attach).nextStartedActivityForResult
        val create = org.robolectric.Robolectric.buildActivity(LabelCreateActivity::class.java, intent.intent).setup().get()
        create.findViewById<EditText>(R.id.name).setText("Golf")
        shadowOf(create).clickMenuItem(R.id.done)
        waitFor { create.isFinishing }
        shadowOf(attach).receiveResult(intent.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        row(attached, "Golf")

        assertTrue(shadowOf(attach).clickMenuItem(R.id.done))
        waitFor { attach.isFinishing }
        val golf = server.state.find("labels", "name", "Golf").path("id").asLong()
        assertEquals(setOf<Long>(), labellings(server, 401))
        assertEquals(setOf(102L), labellings(server, golf))
    }

    @Test
    fun theSkillTagsAndAskillTagsPeople() {
        val search = tagSearch()
        val skills = page(search, 0, SkillTagListFragment::class.java)
        row(skills, "Sales")
        row(skills, "Android").performClick()
        val people = PeopleScreens.next(search, SkillTaggedPersonListActivity::class.java)
        val pager = people.findViewById<ViewPager2>(R.id.pager)
        fun list(page: Int, type: Class<out Fragment>): RecyclerView {
            pager.setCurrentItem(page, false)
            var list: RecyclerView? = null
            waitFor {
                list = people.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.findViewById(R.id.list)
                list != null
            }
            return list!!
        }
        // the people of the user's network with the tag, then the others
        val mine = list(0, SkillTaggedPersonListFragment::class.java)
        row(mine, "Ken Tanaka")
        // the "no person in my network" message shows only over an empty list
        assertEquals(View.GONE, (mine.parent as View).findViewById<View>(R.id.empty_message).visibility)
        val others = list(1, SkillTaggedCollaboratablePersonListFragment::class.java)
        row(others, "Jiro Ito")
        assertEquals(View.GONE, (others.parent as View).findViewById<View>(R.id.empty_message).visibility)
        // the tag's name as the shown title; each tab's label and count (one person) in its view
        assertTrue(people.supportActionBar!!.title == "Android" && people.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE != 0)
        assertEquals(listOf(2 to "1", 2 to "1"), (0..1).map { texts(people.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab).getTabAt(it)!!.view).let { t -> t.size to t.last() } })
    }
}
