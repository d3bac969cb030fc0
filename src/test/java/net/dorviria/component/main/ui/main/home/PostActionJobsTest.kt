/*
 * Drives post actions end to end under Robolectric against the server state that TestApp starts.
 * The actions covered are writing, mentioning and deleting comments, reporting a post and a
 * comment, following and unfollowing an author or a company, and sharing an event or a post. Each
 * test logs in through main(), which loads the user status and lets the home feed load. It reaches
 * rows by rebinding them from their RecyclerView adapters with holders(), clicks real views, and
 * answers dialogs with choose() and button(). Outcomes are checked in the server state's tables
 * and in the rebuilt rows through poll(), which alternates a check with TestApp.idle().
 * TestApp.reset() runs after each test.
 */
package net.dorviria.component.main.ui.main.home

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A post's comments, reports and its author's following, from the start on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PostActionJobsTest {

    @After
    fun reset() = TestApp.reset()

    /**
     * A getter, so each access reads the current state of TestApp.startServer() rather than a
     * value captured when the test object was built.
     */
    private val server get() = TestApp.startServer().state

    @Test
    fun writeACommentWithAMention() {
        // Logs in, opens the post's detail and waits until its comments have loaded.
        val detail = detail()
        val edit = detail.findViewById<MentionableEditText>(R.id.post_comment_edit)
        edit.requestFocus()
        // typed as a keyboard does, through its connection, in one batch edit: "@Ken" offers the matching people
        val keyboard = edit.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        keyboard.beginBatchEdit(); keyboard.commitText("Thanks @Ken", 1); keyboard.endBatchEdit()
        val candidates = detail.findViewById<RecyclerView>(R.id.mention_candidates)
        // Candidates arrive asynchronously, so the test polls until the list holds at least one
        // item.
        assertTrue(poll { candidates.adapter!!.itemCount > 0 })
        // Picking the candidate replaces the typed "@Ken" with the person's full name, which is
        // the text the posted row is checked for below.
        holders(detail, R.id.mention_candidates).first { text(it.itemView).contains("Ken Tanaka") }.itemView.performClick()
        settle()
        detail.findViewById<View>(R.id.post_comment_send).performClick()

        // The server must hold a comment that starts with the typed text and has exactly one
        // mention; the checks after it are that the list shows the comment and that the field is
        // emptied.
        assertTrue(poll { server.table("post_comments").any { it["message"].asText().startsWith("Thanks") && it["mentions"].size() == 1 } })
        assertTrue(poll { rows(detail).any { it.contains("Thanks Ken Tanaka") } })
        // The field's current text is the assertion message, so a failure shows what stayed
        // behind.
        assertTrue(edit.text.toString(), poll { edit.text.toString().isEmpty() })
    }

    @Test
    fun deleteOnesOwnComment() {
        val detail = detail()
        // Plain setText with no mention, so the comment is sent exactly as typed.
        detail.findViewById<MentionableEditText>(R.id.post_comment_edit).setText("A comment to take back")
        detail.findViewById<View>(R.id.post_comment_send).performClick()
        assertTrue(poll { rows(detail).any { it.contains("A comment to take back") } })

        // A long press on one's own comment opens its option list; index 1 picks delete, and the
        // positive button then confirms it.
        holders(detail, R.id.list).first { text(it.itemView).contains("A comment to take back") }.itemView.performLongClick()
        choose(1) // copy, delete, cancel
        button(DialogInterface.BUTTON_POSITIVE)
        // Deletion is checked twice, on the server and in the rebuilt comment list.
        assertTrue(poll { server.table("post_comments").none { it["message"].asText() == "A comment to take back" } })
        assertTrue(poll { rows(detail).none { it.contains("A comment to take back") } })
    }

    @Test
    fun reportAPostAndAComment() {
        val main = main()
        post(main).itemView.findViewById<View>(R.id.menu_button).performClick()
        choose(1) // follow, report, cancel
        button(DialogInterface.BUTTON_POSITIVE)
        // A post report is stored with the post id and a null comment_id; the comment report below
        // is told apart by its filled comment_id.
        assertTrue(poll { server.table("post_advisories").any { it["post_id"].asText() == "p1" && it["comment_id"].isNull } })
        button(DialogInterface.BUTTON_POSITIVE) // the "reported" notice

        // Reuses the main screen already loaded, so the detail is opened from the same feed.
        val detail = detail(main)
        holders(detail, R.id.list).first { text(it.itemView).contains("Congratulations!") }.itemView.performLongClick()
        choose(1) // copy, report, cancel
        button(DialogInterface.BUTTON_POSITIVE)
        assertTrue(poll { server.table("post_advisories").any { it["comment_id"].asText() == "c1" } })
    }

    @Test
    fun followAndUnfollowAPostsAuthor() {
        val main = main()
        // A local function that reads the server anew on each call, so every poll sees the current
        // following rows of person 101 for target 103.
        fun following() = server.table("following").any { it["person_id"].asLong() == 101L && it["target_id"].asText() == "103" }
        // The rows are rebuilt on every call, so the second menu() gets a holder bound to the
        // state after following.
        fun menu() = holders(main, R.id.home_list).first { text(it.itemView).contains("Come to our meetup.") }.itemView.findViewById<View>(R.id.menu_button).performClick()
        menu()
        // Passing the label makes choose() also assert that item 0 reads "follow" before clicking
        // it; after following, the same item must read "unfollow".
        choose(0, main.getString(R.string.common_action_to_follow))
        assertTrue(poll { following() })

        menu()
        choose(0, main.getString(R.string.common_action_unfollowing))
        assertTrue(poll { !following() })
    }

    @Test
    fun followAPostsCompany() {
        // a user who does not follow the company yet
        server.table("following").let { t -> t.remove(t.indexOfFirst { it["kind"].asText() == "company" }) }
        val main = main()
        // The company header's own menu button, found inside header_company_area, not the post's
        // menu.
        holders(main, R.id.home_list).first { text(it.itemView).contains("We are hiring engineers.") }.itemView
            .findViewById<View>(R.id.header_company_area).findViewById<View>(R.id.menu_button).performClick()
        choose(0, main.getString(R.string.common_action_to_follow))
        assertTrue(poll { server.table("following").any { it["kind"].asText() == "company" && it["target_id"].asText() == "302" } })
    }

    @Test
    fun aFollowedAuthorsMenuOffersUnfollow() {
        val main = main()
        // the people the user follows, as the server lists them (the home header's count opens the list)
        holders(main, R.id.home_list).filterIsInstance<HomeFeedHeaderViewHolder>().single().followingPersonCount.performClick()
        val users = next(main)
        assertTrue(poll { holders(users, R.id.users).any { text(it.itemView).contains("Hanako Suzuki") } })
        // Finishing the list and settling returns to the main screen before the post's menu is
        // used.
        users.finish()
        settle()

        post(main).itemView.findViewById<View>(R.id.menu_button).performClick()
        // This post's author is already followed, so item 0 must read "unfollow".
        choose(0, main.getString(R.string.common_action_unfollowing))
        assertTrue(poll { server.table("following").none { it["person_id"].asLong() == 101L && it["target_id"].asText() == "102" } })
    }

    @Test
    fun shareAnEventAsAPost() {
        val main = main()
        // shareEvent() leaves the event screen having chosen "share on the feed"; next() brings up
        // the screen that choice started.
        val share = next(shareEvent(main))
        share.findViewById<MentionableEditText>(R.id.edit_text).setText("Join us at the meetup")
        settle()
        // A top of 0 means the toolbar is laid out at the very top, above the form.
        assertEquals(0, share.findViewById<View>(R.id.tool_bar).top) // the title bar above the form
        shadowOf(share).clickMenuItem(R.id.share)
        // The share screen finishes once the post is sent, so the server table is read below
        // without polling.
        assertTrue(poll { share.isFinishing })

        assertTrue(server.table("posts").any { it["message"].asText() == "Join us at the meetup" && it["event_id"].asLong() == 1L })
        // Advances the main looper's clock by six seconds so the main screen's delayed work runs
        // before the feed is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val shared = holders(main, R.id.home_list).map { it.itemView }.first { text(it).contains("Join us at the meetup") }
        // The event's title fills in asynchronously, so the shared row is polled for it.
        assertTrue(poll { text(shared).contains("Card exchange meetup") })
    }

    @Test
    fun anEventShareKeepsItsMentionWhenTheScreenIsRebuilt() {
        // Built from shareEvent's started intent through a controller rather than next(), because
        // recreate() below needs the controller.
        val share = Robolectric.buildActivity(
            net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity::class.java, shadowOf(shareEvent(main())).nextStartedActivity
        ).setup()
        val edit = share.get().findViewById<MentionableEditText>(R.id.edit_text)
        edit.requestFocus()
        val keyboard = edit.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        keyboard.beginBatchEdit(); keyboard.commitText("Meet @Ken", 1); keyboard.endBatchEdit()
        assertTrue(poll { share.get().findViewById<RecyclerView>(R.id.mention_candidates).adapter!!.itemCount > 0 })
        holders(share.get(), R.id.mention_candidates).first { text(it.itemView).contains("Ken Tanaka") }.itemView.performClick()
        settle()
        // rotated while writing: the message comes back with its mention
        shadowOf(share.recreate().get()).clickMenuItem(R.id.share)
        // path() yields a missing node rather than null for an absent field, so a post without
        // mentions simply fails the check.
        assertTrue(poll { server.table("posts").any { it.path("message").asText().startsWith("Meet") && it.path("mentions").size() == 1 } })
    }

    @Test
    fun shareAUserPostWithoutAnImage() {
        val main = main()
        post(main).reactionsArea.shareButton.performClick()
        val share = next(main)
        val picture = share.findViewById<android.widget.ImageView>(R.id.share_source_profile_image)
        // The picture loads asynchronously; the check passes once a bitmap drawable is set.
        assertTrue(poll { picture.drawable is android.graphics.drawable.BitmapDrawable }) // the writer's picture
        assertEquals("Hanako Suzuki", share.findViewById<TextView>(R.id.shared_post_title).text.toString())
        assertEquals("Kaede Systems", share.findViewById<TextView>(R.id.shared_post_publisher_or_site_name).text.toString())
    }

    @Test
    fun shareACompanyPostWithoutAnImage() {
        val main = main()
        holders(main, R.id.home_list).first { text(it.itemView).contains("We are hiring engineers.") }
            .itemView.findViewById<View>(R.id.share_button).performClick()
        val share = next(main)
        val logo = share.findViewById<android.widget.ImageView>(R.id.share_source_company_image)
        assertTrue(poll { logo.drawable != null }) // the company's logo
        assertEquals("Kaede Systems", share.findViewById<TextView>(R.id.shared_post_title).text.toString())
    }

    /** The main screen, its home feed loaded. */
    private fun main(): Activity = TestApp.logIn().also {
        // Loads the user status, settles, then advances the clock six seconds so the home feed has
        // loaded before any row is read.
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.execute()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    /** Hanako Suzuki's post in the home feed. */
    private fun post(main: Activity) =
        holders(main, R.id.home_list).filterIsInstance<UserPostItemViewHolder>().first { text(it.itemView).contains("Our new office") }

    /** The post's detail, opened from its comment button in the home feed. */
    private fun detail(main: Activity = main()): Activity {
        post(main).reactionsArea.commentButton.performClick()
        // Waits for the first fixture comment, so callers always get a detail whose comments are
        // loaded.
        return next(main).also { d -> assertTrue(poll { rows(d).any { it.contains("Congratulations!") } }) }
    }

    /** The home feed's shared event, opened, its "share on the feed" chosen. */
    private fun shareEvent(main: Activity): Activity {
        val row = holders(main, R.id.home_list).map { it.itemView }.first { text(it).contains("Come to our meetup.") }
        // The row can be present before its event card has loaded, so it is polled for the event's
        // title.
        assertTrue(poll { text(row).contains("Card exchange meetup") })
        row.findViewById<View>(R.id.event_part).performClick()
        val event = next(main)
        // A non-empty title marks the event as loaded before the export button is used.
        assertTrue(poll { event.findViewById<TextView>(R.id.title).text.isNotEmpty() })
        event.findViewById<View>(R.id.export_button).performClick()
        choose(0) // share on the feed
        return event
    }

    /** The activity that [from] started, brought up. */
    private fun next(from: Activity): Activity {
        // Takes the started intent out of the shadow, so a later call does not see it again; the
        // !! below fails if nothing was started.
        val intent = shadowOf(from).nextStartedActivity
        // The class is resolved from the intent's component, and setup() runs the activity through
        // create, start and resume with that intent.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** The option list's [index]th item (named [name] where given). */
    private fun choose(index: Int, name: String? = null) {
        settle()
        // Reads the latest dialog, which must be an AlertDialog with an item list; items are
        // picked by position.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The item's string form must equal the given label exactly.
        if (name != null) assertTrue(list.adapter.getItem(index).toString() == name)
        // Clicks position [index] without a row view; the settles before and after let the dialog
        // open and its choice take effect.
        list.performItemClick(null, index, 0)
        settle()
    }

    private fun button(which: Int) {
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    private fun poll(done: () -> Boolean): Boolean {
        // Up to 300 checks, each followed by one idle; the result of a final check is returned, so
        // callers assert on it.
        repeat(300) { if (done()) return true; TestApp.idle() }
        return done()
    }

    private fun rows(activity: Activity) = holders(activity, R.id.list).map { text(it.itemView) }

    /**
     * Rebuilds a fresh holder for every position from the adapter, including off-screen ones;
     * clicks run the adapter's listeners on these new views, bound to current data.
     */
    private fun holders(activity: Activity, id: Int): List<RecyclerView.ViewHolder> {
        val list = activity.findViewById<RecyclerView>(id)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
    }

    /**
     * Ten idles in a row, enough for chained posted work to run.
     */
    private fun settle() = repeat(10) { TestApp.idle() }

    /**
     * Text views add a trailing space so contains() does not match across view boundaries; a
     * RecyclerView counts as a ViewGroup here, so only its attached children are read.
     */
    private fun text(v: View): String = when {
        v is TextView -> v.text.toString() + " "
        v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }
}
