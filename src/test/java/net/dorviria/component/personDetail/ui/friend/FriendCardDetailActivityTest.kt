/*
 * End-to-end tests of a friend's card, driven through the UI with the PeopleScreens helpers and
 * TestApp's login and server. Each test logs in, opens the contacts tab, taps the row showing a
 * name and brings up the detail activity that tap started. It then acts on the card: editing and
 * deleting it through EditCardInfoActivity, writing a memo, changing the exchange date in a date
 * dialog, or opening the large card image. Outcomes are checked in the server's state tables
 * (friend_cards by object_person_id 151, memos by person_id) or in the screens that follow, with
 * waitFor around each step because the loading runs in the background.
 */
package net.dorviria.component.personDetail.ui.friend

import android.content.DialogInterface
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem

/**
 * A friend's card from the contacts tab (FriendCardDetailActivity), loaded from the server; editing
 * the card (EditCardInfoActivity) saves it to the server and the card database (the contacts row
 * shows it); deleting it removes it from the server; a text memo written on it (MemoEditActivity, from
 * the memo button, held by the server and found by the person search) and its exchange date changed,
 * held by the server; the card image shown
 * large (ScaleCardImageActivity).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class FriendCardDetailActivityTest {
    /**
     * Runs TestApp.reset after each test, so the next test starts from the reset state.
     */
    @org.junit.After
    fun reset() = net.dorviria.app.TestApp.reset()


    @Test
    fun aFriendsCardIsShownEditedAndDeleted() {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, "Aiko Mori").performClick()
        val detail = PeopleScreens.next(list.context as android.app.Activity, FriendCardDetailActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.card_list)
        // Waits until the adapter holds more than five items before searching for the edit row.
        waitFor { rows.adapter!!.itemCount > 5 }
        // The test scrolls to the last item, then measures with 0, 0 and lays the list out in a
        // 1000 × 8000 box. This makes the RecyclerView create the child views that editButton
        // searches through.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 8000)
        waitFor { editButton(rows) != null }

        editButton(rows)!!.performClick()
        val edit = PeopleScreens.next(detail, EditCardInfoActivity::class.java)
        // The name field holding the person's name shows that the edit screen has loaded the card.
        waitFor { edit.findViewById<EditText>(R.id.card_name_edit).text.toString() == "Aiko Mori" }
        edit.findViewById<EditText>(R.id.card_company_edit).setText("Initech Japan")
        // Idles so the company text change is processed before the done menu item is selected.
        TestApp.idle()
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        val server = server.Server.start()
        waitFor { edit.isFinishing }
        // The server's friend_cards row for person 151 now holds the new front_company_name. The
        // contacts list must then show it as well, and row waits until it does.
        assertEquals("Initech Japan", server.state.find("friend_cards", "object_person_id", 151).path("front_company_name").asText())
        PeopleScreens.row(list, "Initech Japan")

        // The edit button is looked up again on the detail screen after the first edit screen has
        // finished.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitFor { editButton(rows) != null }
        editButton(rows)!!.performClick()
        val again = PeopleScreens.next(detail, EditCardInfoActivity::class.java)
        waitFor { again.findViewById<EditText>(R.id.card_name_edit).text.isNotEmpty() }
        // Delete asks for confirmation in a dialog tagged DIALOG_KEY_CONFIRM_DELETE, and its
        // positive button confirms.
        again.findViewById<android.view.View>(R.id.deleteButton).performClick()
        PeopleScreens.dialog(again, "DIALOG_KEY_CONFIRM_DELETE").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // find returns null once the friend_cards row for person 151 is gone.
        waitFor { server.state.find("friend_cards", "object_person_id", 151) == null }
        assertNull(server.state.find("friend_cards", "object_person_id", 151))
    }

    /** The card edit row's button among the laid-out rows (the header holds a view of that id too). */
    private fun editButton(rows: RecyclerView): android.view.View? = (0 until rows.childCount)
        .firstNotNullOfOrNull { rows.getChildAt(it).findViewById<android.view.View>(R.id.edit_button) as? com.google.android.material.button.MaterialButton }

    /** Logged in, the friend card of the contacts tab's row that shows [name], its rows loaded. */
    private fun friendCard(name: String): FriendCardDetailActivity {
        val list = PeopleScreens.contactsList()
        PeopleScreens.row(list, name).performClick()
        val detail = PeopleScreens.next(list.context as android.app.Activity, FriendCardDetailActivity::class.java)
        waitFor { detail.findViewById<RecyclerView>(R.id.card_list).adapter!!.itemCount > 5 }
        return detail
    }

    @Test
    fun aTextMemoIsWrittenOnAFriendsCard() {
        val detail = friendCard("Aiko Mori")
        detail.findViewById<android.view.View>(R.id.memo_button).performClick()
        // The memo button first shows a list dialog tagged IMAGE_IMPLEMENTATION. Clicking its item
        // 0 starts the memo editor brought up next.
        PeopleScreens.dialog(detail, "IMAGE_IMPLEMENTATION").listView.performItemClick(null, 0, 0L)
        val memo = PeopleScreens.next(detail, net.dorviria.component.personDetail.ui.memo.MemoEditActivity::class.java)
        memo.findViewById<EditText>(R.id.memo_edit).setText("Asked for a quote")
        TestApp.idle()
        memo.onOptionsItemSelected(RoboMenuItem(R.id.done))
        waitFor { memo.isFinishing }
        // Waits until the server's memos table has a row for person_id 151 with the written text.
        val memos = server.Server.start().state.table("memos")
        waitFor { memos.any { it.path("person_id").asLong() == 151L && it.path("text").asText() == "Asked for a quote" } }
        // the person search finds her by the memo's words (its results: the recently opened rows and their header, which has no text, gone)
        val search = org.robolectric.Robolectric.buildActivity(net.dorviria.component.search.ui.SearchPersonActivity::class.java).setup().get()
        // Passing false for submit only types the query into the search view.
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view).setQuery("quote", false)
        waitFor { PeopleScreens.rows(search.findViewById(R.id.persons)).let { rows -> rows.none { it.isEmpty() } && "Aiko Mori" in rows.flatten() } }
    }

    @Test
    fun theExchangeDateIsChanged() {
        val detail = friendCard("Aiko Mori")
        val rows = detail.findViewById<RecyclerView>(R.id.card_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a holder for every item of the card list, then picks the first
        // memo-style row whose body text contains 2024.
        val date = (0 until adapter.itemCount).map { adapter.onCreateViewHolder(rows, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
            .filterIsInstance<app.ui.MemoItemViews>().first { "2024" in it.bodyView.text }
        date.bodyView.performClick()
        var dialog: androidx.appcompat.app.AlertDialog? = null
        // Waits for the first dialog fragment on the detail screen whose dialog is an AlertDialog.
        waitFor {
            dialog = detail.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                .firstNotNullOfOrNull { it.dialog as? androidx.appcompat.app.AlertDialog }
            dialog != null
        }
        // DatePicker months count from 0, so month 2 here is the third month. That is why the
        // server's contact_datetime_from is checked for month 03 and day 15.
        dialog!!.findViewById<android.widget.DatePicker>(R.id.datePicker)!!.updateDate(2024, 2, 15)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val server = server.Server.start()
        waitFor { server.state.find("friend_cards", "object_person_id", 151).path("contact_datetime_from").asText().startsWith("2024-03-15") }
    }

    @Test
    fun theCardImageShowsLarge() {
        val detail = friendCard("Aiko Mori")
        val rows = detail.findViewById<RecyclerView>(R.id.card_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        (0 until adapter.itemCount).map { adapter.onCreateViewHolder(rows, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
            .filterIsInstance<FriendCardDetailViewHolder.SingleCardImage>().first().cardImage.performClick()
        val large = PeopleScreens.next(detail, net.dorviria.common.ui.activities.ScaleCardImageActivity::class.java)
        // A drawable on front_image means the large image has been set.
        waitFor { large.findViewById<android.widget.ImageView>(R.id.front_image).drawable != null }
    }
}
