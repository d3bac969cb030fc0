/*
 * Robolectric tests that drive a friend's card screens and check both the views and the in-process
 * Server's state. friendCard opens the card from the contacts tab and waits for its rows to load;
 * each test starts from it. Screens started for a result are only recorded by Robolectric, so the
 * test builds each one from its recorded intent, works it, then hands its result back to the card
 * with receiveResult. The memo test chains its steps in order: text memos, an image memo, its list
 * row, its detail and full-screen image, a detached detail, and finally deletion. The list title's
 * count is checked after the memos are added and again after the deletion.
 */
package net.dorviria.component.personDetail.ui.friend

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.ui.editCard.CardImageRotateActivity
import net.dorviria.ui.editCard.ScaleImageActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import server.Server

/**
 * A friend's card image turned from the card editor (CardImageRotateActivity), the turn held by the
 * server; an image memo (a photo chosen from the memo menu, MemoEditActivity) added by a premium user
 * after two text memos,
 * the photo held by the server and the memo shown with its image in the card's memo list; from the
 * memo's detail the image opens full screen (ScaleImageActivity) and the memo is deleted; the memo
 * list's title counts the memos throughout.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class FriendCardImageJobsTest {
    /**
     * JUnit calls this after every test, whether it passed or failed.
     */
    @org.junit.After
    fun reset() = TestApp.reset()

    /** Logged in, the friend card of the contacts tab's row that shows [name], its rows loaded. */
    private fun friendCard(name: String): FriendCardDetailActivity {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, name).performClick()
        val detail = PeopleScreens.next(list.context as Activity, FriendCardDetailActivity::class.java)
        // More than five rows is taken as the card's asynchronous load having finished; without
        // this wait the lookups below would race it.
        waitFor { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount > 5 }
        return detail
    }

    @Test
    fun aFriendsCardImageIsTurned() {
        val detail = friendCard("Aiko Mori")
        val rows = detail.findViewById<RecyclerView>(R.id.card_list)
        // Scrolling to the last item aims the layout at the end of the list, where the card edit
        // row sits.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        // The tall 1000×8000 layout attaches enough children for the search below to reach the
        // edit row.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 8000)
        // the card edit row's button (the header holds a view of that id too)
        val editButton = { (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById<View>(R.id.edit_button) as? com.google.android.material.button.MaterialButton } }
        // Polled because the rows bind after layout; the as? cast skips any view of that id that
        // is not a MaterialButton.
        waitFor { editButton() != null }
        editButton()!!.performClick()
        val edit = PeopleScreens.next(detail, EditCardInfoActivity::class.java)
        // The name field showing the friend's name confirms the card reached the editor before its
        // rotate button is used.
        waitFor { edit.findViewById<EditText>(R.id.card_name_edit).text.toString() == "Aiko Mori" }

        edit.findViewById<View>(R.id.activity_card_edit_rotate_button).performClick()
        // Position 1 of the DIALOG_KEY_TAP_IMAGE list is the item that leads to the rotate screen,
        // as the next line requires.
        PeopleScreens.dialog(edit, "DIALOG_KEY_TAP_IMAGE").listView.performItemClick(null, 1, 1L)
        val rotate = PeopleScreens.next(edit, CardImageRotateActivity::class.java)
        rotate.findViewById<View>(R.id.card_image_rotate_button).performClick()
        // One tap turns the preview by 90 degrees.
        assertEquals(90f, rotate.findViewById<View>(R.id.card_image_rotate_image).rotation)
        rotate.findViewById<View>(R.id.card_image_rotate_done).performClick()
        waitFor { rotate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rotate).resultCode)
        // The server's friend card 4001 holds the same single quarter turn, 90.
        assertEquals(90, Server.start().state.find("friend_cards", "id", 4001).path("front_rotation").asInt())
    }

    /**
     * Native graphics give real bitmap encoding and decoding, which the JPEG written below and the
     * width check on the full-screen image rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageMemoIsAddedToAFriendsCard() {
        // the user has the premium plan (image memos are premium)
        Server.start().state.find("people", "person_id", 101).put("premium_status", 2)
        // The premium status is set on the server before the card is opened.
        val detail = friendCard("Aiko Mori")
        // two text memos first, each from the memo menu
        for (text in listOf("Asked for a quote", "Sent the quote")) {
            detail.findViewById<View>(R.id.memo_button).performClick()
            // Position 0 of the IMAGE_IMPLEMENTATION menu is the text memo; position 1, used
            // below, leads to the photo picker.
            PeopleScreens.dialog(detail, "IMAGE_IMPLEMENTATION").listView.performItemClick(null, 0, 0L)
            var write: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // Polled because the memo screen is started asynchronously;
            // nextStartedActivityForResult takes the recorded request off Robolectric's queue, so
            // each pass of the loop gets its own.
            waitFor { write = shadowOf(detail).nextStartedActivityForResult; write != null }
            // setup() runs the built activity through create, start and resume.
            val memo = org.robolectric.Robolectric.buildActivity(MemoEditActivity::class.java, write!!.intent).setup().get()
            memo.findViewById<EditText>(R.id.memo_edit).setText(text)
            TestApp.idle()
            memo.onOptionsItemSelected(RoboMenuItem(R.id.done))
            waitFor { memo.isFinishing }
            // Returning the memo screen's result code lets the card react as if the screen had
            // closed normally.
            shadowOf(detail).receiveResult(write!!.intent, shadowOf(memo).resultCode, null)
        }
        detail.findViewById<View>(R.id.memo_button).performClick()
        PeopleScreens.dialog(detail, "IMAGE_IMPLEMENTATION").listView.performItemClick(null, 1, 1L)
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { pick = shadowOf(detail).nextStartedActivityForResult; pick != null }
        // The picker request must be a content pick, proving that menu item 1 asked for a photo.
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.intent.action)
        val photo = java.io.File(detail.cacheDir, "whiteboard.jpg")
        // A 64×48 bitmap is written as a JPEG; its width is what the full-screen check at the end
        // looks for.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file's Uri comes back as the picker's data with RESULT_OK.
        shadowOf(detail).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        var edit: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Having received the photo, the card opens a second MemoEditActivity for the image memo's
        // text.
        waitFor { edit = shadowOf(detail).nextStartedActivityForResult; edit != null }
        val memo = org.robolectric.Robolectric.buildActivity(MemoEditActivity::class.java, edit!!.intent).setup().get()
        memo.findViewById<EditText>(R.id.memo_edit).setText("Whiteboard after the meeting")
        TestApp.idle()
        memo.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitFor { memo.isFinishing }
        val server = Server.start()
        // The new memo row is found by its text; first() fails if the server never stored it.
        val row = server.state.table("memos").first { it.path("text").asText() == "Whiteboard after the meeting" }
        assertEquals(151L, row.path("person_id").asLong())
        // The stored file's key is built from the id of the row's first image_memos entry. It is
        // polled because the upload may finish after the edit screen closes.
        waitFor { server.state.files.containsKey("image_memos/" + row.path("image_memos").path(0).path("id").asText()) }

        shadowOf(detail).receiveResult(edit!!.intent, shadowOf(memo).resultCode, null)
        // The memo list fragment and its rows can appear late, so both are polled for together.
        var list: RecyclerView? = null
        waitFor {
            list = detail.supportFragmentManager.fragments.filterIsInstance<PersonDetailMemoFragment>().firstOrNull()?.view?.findViewById(R.id.memo_list)
            list != null && PeopleScreens.rows(list!!).any { "Whiteboard after the meeting" in it }
        }
        // The title must equal the plural resource for n; single() fails if more than one memo
        // list fragment exists.
        fun counted(n: Int) = detail.supportFragmentManager.fragments.filterIsInstance<PersonDetailMemoFragment>().single().requireView()
            .findViewById<android.widget.TextView>(R.id.title).text.toString() == detail.resources.getQuantityString(R.plurals.people_details_card_memo_list_title, n, n)
        // the card's memo (the server's friend card holds one) and the three added
        waitFor { counted(4) }
        // The unchecked cast lets the adapter's create and bind be called with a plain ViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = list!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is made and bound for every item, off-screen. The one showing the image memo's
        // text is kept, so clicks reach its bound listener.
        val holder = (0 until adapter.itemCount).map { adapter.onCreateViewHolder(list!!, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
            .first { "Whiteboard after the meeting" in PeopleScreens.texts(it.itemView) }
        // Only the image memo's row is expected to show its image view.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.memo_image).visibility)

        // the memo's detail shows its image; tapped, the image opens full screen (ScaleImageActivity)
        holder.itemView.performClick()
        var image: android.widget.ImageView? = null
        // The memo detail fragment appears after the row's click, so the image view is polled
        // until it is visible.
        waitFor {
            image = detail.supportFragmentManager.fragments.filterIsInstance<MemoDetailFragment>().firstOrNull()?.view?.findViewById(R.id.memo_image)
            image?.visibility == View.VISIBLE
        }
        image!!.performClick()
        val scale = PeopleScreens.next(detail, ScaleImageActivity::class.java)
        val shown = scale.findViewById<android.widget.ImageView>(R.id.activity_scale_image_front_image)
        // A bitmap width of 64 shows that the picked photo itself, decoded, is what the
        // full-screen view displays.
        waitFor { (shown.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width == 64 }

        // left with Back, the detail follows the memo no more: the text edited later leaves its view as it was
        val left = detail.supportFragmentManager.fragments.filterIsInstance<MemoDetailFragment>().single()
        // The text view is kept before the pop, so it can be read after the fragment has left the
        // screen.
        val leftText = left.requireView().findViewById<android.widget.TextView>(R.id.memo_text)
        detail.supportFragmentManager.popBackStack()
        // The edit screen is opened directly with the left detail's memo and person ids, rather
        // than through the UI.
        val retell = org.robolectric.Robolectric.buildActivity(MemoEditActivity::class.java, Intent(detail, MemoEditActivity::class.java)
            .putExtra("RECEIVE_KEY_MEMO_ID", left.memoId).putExtra("RECEIVE_KEY_PERSON_ID", left.personId)).setup().get()
        retell.findViewById<EditText>(R.id.memo_edit).setText("Whiteboard, retold")
        TestApp.idle()
        retell.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitFor { retell.isFinishing }
        // Ten idle passes give any update the chance to reach the detached view before it is
        // checked as unchanged.
        repeat(10) { TestApp.idle() }
        assertEquals("Whiteboard after the meeting", leftText.text.toString())
        // The same bound holder reopens the memo's detail for the delete step.
        holder.itemView.performClick()
        waitFor { detail.supportFragmentManager.fragments.filterIsInstance<MemoDetailFragment>().singleOrNull()?.view != null }

        // deleted from the detail's menu: the list counts one fewer
        detail.supportFragmentManager.fragments.filterIsInstance<MemoDetailFragment>().single().requireView().findViewById<View>(R.id.menu_button).performClick()
        // Position 1 of DIALOG_TAG_MENU is delete, confirmed with the positive button of
        // DIALOG_TAG_DELETE.
        PeopleScreens.dialog(detail, "DIALOG_TAG_MENU").listView.performItemClick(null, 1, 1L)
        PeopleScreens.dialog(detail, "DIALOG_TAG_DELETE").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The memo now carries the retold text, so its deletion is checked by that text being
        // gone.
        waitFor { server.state.table("memos").none { it.path("text").asText() == "Whiteboard, retold" } }
        // Three is the four memos counted earlier, less the deleted one.
        waitFor { counted(3) }
    }
}
