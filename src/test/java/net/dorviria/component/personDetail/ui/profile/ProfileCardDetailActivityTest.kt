package net.dorviria.component.personDetail.ui.profile

import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.texts
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.eightapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import server.Server

/**
 * An Eight contact's profile, opened from the contacts tab's row (ProfileCardDetailActivity): its
 * rows; following the person from the posts' header and stopping; tagging the person with a skill
 * tag (EditingOtherSkillTagListActivity), held by the server; the person's icon full screen
 * (ScaleUserIconImageActivity, from the header's icon); reporting the person as a spammer
 * from the profile's menu (SpammerReportActivity).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ProfileCardDetailActivityTest {
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()

    /** Logged in, the profile of the contact named [name] from the contacts tab, its rows loaded. */
    private fun profile(name: String): ProfileCardDetailActivity {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, name).performClick()
        val profile = PeopleScreens.next(list.context as android.app.Activity, ProfileCardDetailActivity::class.java)
        val rows = profile.findViewById<RecyclerView>(R.id.card_list)
        waitFor { rows.adapter!!.itemCount > 5 && name in PeopleScreens.rows(rows).flatten() }
        return profile
    }

    /** The profile's row holder that [pick] takes, made and bound by the list's adapter. */
    private inline fun <reified T : RecyclerView.ViewHolder> holder(profile: ProfileCardDetailActivity, pick: (T) -> Boolean = { true }): T {
        val list = profile.findViewById<RecyclerView>(R.id.card_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).firstNotNullOf { i ->
            (adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) } as? T)?.takeIf(pick)
        }
    }

    @Test
    fun aContactsProfileOpensFromTheContactsTab() {
        profile("Hanako Suzuki")
    }

    /**
     * A profile opened after another's: its header shows the person's name, bound on the main
     * thread (off it the view threw, and the error went to the uncaught-exception handler), over
     * an untinted window background.
     */
    @Test
    fun aSecondProfilesHeaderShowsItsName() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val relayed = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> relayed.add(e) }
        try {
            val list = PeopleScreens.contactsList()
            PeopleScreens.row(list, "Hanako Suzuki").performClick()
            val first = PeopleScreens.next(list.context as android.app.Activity, ProfileCardDetailActivity::class.java)
            repeat(20) { net.dorviria.app.TestApp.idle() }
            waitFor { "Hanako Suzuki" in PeopleScreens.rows(first.findViewById(R.id.card_list)).flatten() }
            first.finish()
            PeopleScreens.row(list, "Ken Tanaka").performClick()
            val second = PeopleScreens.next(list.context as android.app.Activity, ProfileCardDetailActivity::class.java)
            val title = second.findViewById<android.widget.TextView>(R.id.action_bar_title)
            waitFor { title.text.toString() == "Ken Tanaka" }
            repeat(10) { net.dorviria.app.TestApp.idle() }
            // its window background is the theme's plain white, not tinted by the first profile's contact rows
            org.junit.Assert.assertEquals(android.graphics.PixelFormat.OPAQUE, second.window.decorView.background.opacity)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        org.junit.Assert.assertEquals(emptyList<Throwable>(), relayed.filter { generateSequence(it) { e -> e.cause }.any { e -> e is android.view.ViewRootImpl.CalledFromWrongThreadException } })
    }

    @Test
    fun aContactsIconIsShownFullScreen() {
        val profile = profile("Hanako Suzuki")
        holder<ProfileCardDetailViewHolder.Header>(profile).userIcon.performClick()
        val viewer = PeopleScreens.next(profile, net.dorviria.common.ui.activities.ScaleUserIconImageActivity::class.java)
        waitFor { viewer.findViewById<android.widget.ImageView>(R.id.image).drawable != null }
    }

    @Test
    fun aContactIsFollowedAndNoLonger() {
        val profile = profile("Ken Tanaka")
        val following = Server.start().state.table("following")
        fun follows() = following.any { it.path("person_id").asLong() == 101L && it.path("kind").asText() == "person" && it.path("target_id").asText() == "103" }

        holder<ProfileCardDetailViewHolder.PostHeader>(profile).followButton.performClick()
        waitFor { follows() && holder<ProfileCardDetailViewHolder.PostHeader>(profile).followButton.text == profile.getString(R.string.common_action_following) }

        holder<ProfileCardDetailViewHolder.PostHeader>(profile).followButton.performClick()
        waitFor { !follows() && holder<ProfileCardDetailViewHolder.PostHeader>(profile).followButton.text == profile.getString(R.string.common_action_to_follow) }
        // Ken's link request to the user, waiting for an answer, opened its dialog once
        org.junit.Assert.assertEquals(1, profile.supportFragmentManager.fragments.count { it is net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment })
    }

    @Test
    fun aContactIsTaggedWithASkill() {
        val profile = profile("Hanako Suzuki")
        val skills = profile.getString(R.string.skill_tag)
        holder<ProfileCardDetailViewHolder.TagSection>(profile) { skills in it.tagSectionTitle.text }.addButton.performClick()
        val edit = PeopleScreens.next(profile, EditingOtherSkillTagListActivity::class.java)
        val list = edit.findViewById<ExpandableListView>(R.id.skill_list)
        val adapter = list.expandableListAdapter
        fun tag(name: String) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
            .map { (g, c) -> adapter.getChildView(g, c, false, null, list) }.firstOrNull { name in texts(it) }
        fun checkbox(name: String) = tag(name)?.let { org.robolectric.Shadows.shadowOf(it.findViewById<android.widget.ImageView>(R.id.checkbox_image).drawable).createdFromResId }
        // the person's taggings loaded: their public Sales tag is checked in grey, not to be changed
        waitFor { checkbox("Sales") == R.drawable.list_action_checked_gray }
        tag("Android")!!.performClick()
        // the choice held (the done item is offered once it is)
        waitFor { checkbox("Android") == R.drawable.list_action_checked }
        waitFor { edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done)); true }

        val taggings = Server.start().state.table("skill_taggings")
        waitFor { edit.isFinishing }
        waitFor { taggings.any { it.path("person_id").asLong() == 102L && it.path("skill_tag_id").asLong() == 12L && it.path("user_id").asLong() == 1L } }
        waitFor { "Android" in PeopleScreens.rows(profile.findViewById(R.id.card_list)).flatten().joinToString() }
    }

    @Test
    fun aContactIsReportedAsASpammer() {
        val profile = profile("Ken Tanaka")
        val menu = profile.findViewById<android.view.View>(R.id.action_bar_icon)
        waitFor { menu.visibility == android.view.View.VISIBLE && menu.hasOnClickListeners() }
        menu.performClick()
        var dialog: androidx.appcompat.app.AlertDialog? = null
        waitFor {
            dialog = profile.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .firstNotNullOfOrNull { it.dialog as? androidx.appcompat.app.AlertDialog }
            dialog != null
        }
        val items = dialog!!.listView
        items.performItemClick(null, items.adapter.count - 1, (items.adapter.count - 1).toLong())
        val report = PeopleScreens.next(profile, net.dorviria.ui.spammerReport.SpammerReportActivity::class.java)
        report.findViewById<android.view.View>(R.id.activity_spammer_report_button_spam).performClick()
        waitFor { Server.start().state.table("spammer_reports").any { it.path("person_id").asLong() == 103L && it.path("user_id").asLong() == 1L } }
    }
}
