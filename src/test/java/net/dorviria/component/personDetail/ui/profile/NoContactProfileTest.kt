package net.dorviria.component.personDetail.ui.profile

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.dorviria.app.TestApp
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.rows
import net.dorviria.component.people.PeopleScreens.waitFor
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.component.search.ui.SearchPersonActivity
import net.eightapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Server

/**
 * A service user who is no contact, found by the people search (the Eight page): the profile
 * (ProfileCardDetailActivity) shows the mutual acquaintances' row, which opens their list for a
 * premium user (MutualAcquaintanceListDialogFragment); its header's button sends a link request
 * with a comment (the request menu, EditLinkRequestCommentActivity), held by the server, after which
 * the header shows the request sent; to a person who takes requests only from those who know their
 * email, with that address (LinkRequestWithEmailActivity; a wrong one is refused).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class NoContactProfileTest {
    @org.junit.After
    fun reset() = TestApp.reset()

    /** The holders of [list]'s rows, made and bound by its adapter. */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
    }

    /** Logged in (after [setUp] changed the server's data), the profile of Jiro Ito found by the people search. */
    private fun jirosProfile(): ProfileCardDetailActivity {
        TestApp.logIn()
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.execute()
        val menu = Robolectric.buildActivity(QRCodeCytaTiaMenuActivity::class.java).setup().get()
        waitFor { menu.findViewById<View>(R.id.search_button).isShown }
        menu.findViewById<View>(R.id.search_button).performClick()
        val search = PeopleScreens.next(menu, SearchPersonActivity::class.java)
        val pager = search.findViewById<ViewPager>(R.id.pager)
        pager.currentItem = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == search.getString(R.string.search_result_screen_eight) }
        search.findViewById<SearchView>(R.id.search_view).setQuery("Ito", false)
        val eight = search.findViewById<RecyclerView>(R.id.eight_users)
        waitFor { "Jiro Ito" in rows(eight).flatten() }
        holders(eight).first { "Jiro Ito" in PeopleScreens.texts(it.itemView) }.itemView.performClick()
        return PeopleScreens.next(search, ProfileCardDetailActivity::class.java)
    }

    @Test
    fun aServiceUsersMutualAcquaintancesAreListed() {
        val server = Server.start()
        // the user has the premium plan; Jiro Ito (a user, no contact) has exchanged cards with Ken Tanaka too
        server.state.find("people", "person_id", 101).put("premium_status", 2)
        server.state.table("contacts").addObject().put("user_id", 5).put("person_id", 103).put("exchanged_at", "2024-09-01T10:00:00+0900")
        val profile = jirosProfile()
        val list = profile.findViewById<RecyclerView>(R.id.card_list)
        fun mutual() = holders(list).filterIsInstance<ProfileCardDetailViewHolder.MutualAcquaintance>().firstOrNull()
        waitFor { mutual() != null }
        mutual()!!.button.performClick()
        var dialog: DialogFragment? = null
        waitFor { dialog = profile.supportFragmentManager.fragments.firstOrNull { it is MutualAcquaintanceListDialogFragment } as DialogFragment?; dialog?.dialog != null }
        val people = dialog!!.dialog!!.findViewById<RecyclerView>(R.id.acquaintance_list)
        waitFor { "Ken Tanaka" in rows(people).flatten() }
    }

    /** The profile opened from the search's service-wide results: its memo sheet starts hidden (he has no memo), and Back closes the profile. */
    @Test
    fun theProfileOpensWithItsMemoSheetHidden() {
        val profile = jirosProfile()
        val sheet = com.google.android.material.bottomsheet.BottomSheetBehavior.from(profile.findViewById<View>(R.id.back_drop_content))
        waitFor { sheet.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN }
        waitFor { holders(profile.findViewById(R.id.card_list)).any { "Jiro Ito" in PeopleScreens.texts(it.itemView) } }
        @Suppress("DEPRECATION") profile.onBackPressed()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun aLinkRequestIsSentWithAComment() {
        val profile = jirosProfile()
        val list = profile.findViewById<RecyclerView>(R.id.card_list)
        fun header() = holders(list).filterIsInstance<ProfileCardDetailViewHolder.Header>().firstOrNull()
        waitFor { header()?.actionButtonText?.text == profile.getString(R.string.people_details_card_date_eightuser_exchange_request_button) }
        header()!!.actionButton.performClick()
        var menu: DialogFragment? = null
        waitFor { menu = profile.supportFragmentManager.fragments.firstOrNull { it is AlertDialogFragment } as DialogFragment?; menu?.dialog != null }
        (menu!!.dialog as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0L)

        val comment = PeopleScreens.next(profile, EditLinkRequestCommentActivity::class.java)
        comment.findViewById<EditText>(R.id.comment_input).setText("We met at the food fair.")
        comment.findViewById<View>(R.id.send_button).performClick()
        val requests = Server.start().state.table("personal_connections")
        waitFor { requests.any { it.path("person_id").asLong() == 105L && it.path("status").asText() == "requested" && it.path("message").asText() == "We met at the food fair." } }
        waitFor { header()?.actionButtonText?.text == profile.getString(R.string.people_details_card_date_eightuser_exchange_request_approval_pending_button) }
    }

    @Test
    fun aLinkRequestIsSentWithThePersonsEmail() {
        // Jiro Ito takes link requests only from those who know his email address
        Server.start().state.table("my_profiles").addObject().put("user_id", "5").putObject("eight_user_option").put("request_accept_type", 2)
        val profile = jirosProfile()
        val list = profile.findViewById<RecyclerView>(R.id.card_list)
        fun header() = holders(list).filterIsInstance<ProfileCardDetailViewHolder.Header>().firstOrNull()
        waitFor { header()?.actionButtonText?.text == profile.getString(R.string.people_details_card_date_eightuser_exchange_request_button) }
        header()!!.actionButton.performClick()
        var menu: DialogFragment? = null
        waitFor { menu = profile.supportFragmentManager.fragments.firstOrNull { it is AlertDialogFragment } as DialogFragment?; menu?.dialog != null }
        (menu!!.dialog as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)

        val email = PeopleScreens.next(profile, LinkRequestWithEmailActivity::class.java)
        val requests = Server.start().state.table("personal_connections")
        fun requested() = requests.any { it.path("person_id").asLong() == 105L && it.path("status").asText() == "requested" }
        // a wrong address is refused: the screen says so and stays
        email.findViewById<EditText>(R.id.email_input).setText("jiro@example.com")
        email.findViewById<View>(R.id.add_button).performClick()
        PeopleScreens.dialog(email, "DIALOG_KEY_EMAIL_NOT_MATCHED")
        assertFalse(requested())

        email.findViewById<EditText>(R.id.email_input).setText("jiro.ito@example.com")
        email.findViewById<View>(R.id.add_button).performClick()
        waitFor { requested() }
        PeopleScreens.dialog(email, "DIALOG_KEY_REQUEST_COMPLETE")
    }
}
