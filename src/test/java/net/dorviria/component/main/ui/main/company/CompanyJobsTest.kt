package net.dorviria.component.main.ui.main.company

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ContactMenuType
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.dorviria.component.main.ui.main.contact.ContactsInjection
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.texts
import net.dorviria.component.people.PeopleScreens.waitFor
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.webkit.WebView
import app.company.vp.NetworkSearchEntryPoint
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import org.robolectric.Shadows.shadowOf
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity
import android.content.DialogInterface
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import net.dorviria.component.companyDetail.ui.ColleaguesActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity
import net.dorviria.ui.common.activities.LinkViewActivity
import company.sort.CompanySortOrder
import server.Server
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The company jobs from the main screen, logged in on the server replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CompanyJobsTest {

    @After
    fun reset() {
        // the display mode is one for the process (ContactsInjection): the next tests start on the people
        ContactsInjection.contactMenuStore.setMenuType(ContactMenuType.EXCHANGED_PERSON)
        TestApp.idle()
        TestApp.reset()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private var page: CompanyFragment? = null

    /** Logged in, the contacts tab switched to its companies (the display mode dialog): the company list. */
    private fun companyList(): RecyclerView {
        val people = PeopleScreens.contactsList()
        // the user status, as the app loads it on coming to the foreground (the process lifecycle, which Robolectric does not drive)
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.execute()
        val main = people.context as FragmentActivity
        fragments(main.supportFragmentManager).first { it is ContactFragment }.requireView().findViewById<View>(R.id.show_dialog_area).performClick()
        val dialog = PeopleScreens.dialog(main, "")
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        val company = items.indexOf(main.getString(ContactMenuType.COMPANY.displayNameResId))
        dialog.listView.performItemClick(null, company, company.toLong())
        waitFor { page = fragments(main.supportFragmentManager).firstOrNull { it is CompanyFragment && it.view != null } as CompanyFragment?; page != null }
        return page!!.requireView().findViewById(R.id.list_view)
    }

    /** Each row of the list, bound as the list binds it, with its texts. */
    private fun rows(list: RecyclerView): List<Pair<View, List<String>>> {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView to texts(holder.itemView)
        }
    }

    /** The rows, once [done] holds for their texts (or the last ones read, after 20 seconds). */
    private fun rowsWhen(list: RecyclerView, done: (List<List<String>>) -> Boolean): List<Pair<View, List<String>>> {
        var rows: List<Pair<View, List<String>>> = emptyList()
        // the list is read while it may be swapped for the new order's (its changes are then on their way)
        for (i in 0 until 300) {
            rows = runCatching { rows(list) }.getOrDefault(rows)
            if (done(rows.map { it.second })) break
            TestApp.idle()
        }
        return rows
    }

    @Test
    fun theCompanyTabListsTheOwnUpdatedAndContactsCompaniesInEitherOrder() {
        val list = companyList()
        val context = list.context
        val rows = rowsWhen(list) { rows -> rows.any { "company recently updated more 1" in it } && rows.any { "Ken Tanaka, Hanako Suzuki" in it } && rows.any { "1 company list colleague" in it } &&
            rows.any { "Create a company account" in it } }.map { it.second }
        // the own company (its one colleague, the prompt to create its account), the updated companies (two
        // and one more), the contacts' companies under the month of their newest exchange
        assertEquals(
            listOf(
                listOf(context.getString(R.string.company_list_description_my_company)), listOf("Sakura Trading", "1 company list colleague"), listOf("Create a company account"),
                listOf(context.getString(R.string.company_recently_updated_title)),
                listOf("Kaede Systems", "Kaede Systems posted a hiring requirement"),
                listOf("Hinoki Design", "Hinoki Design moved its office"), listOf("company recently updated more 1"),
                listOf("2024/07"), listOf("Hinoki Design", "Yuki Sato"),
                listOf("2024/06"), listOf("Kaede Systems", "Ken Tanaka, Hanako Suzuki"),
            ),
            rows
        )
        // the tab marks the update notices read on the server
        val server = Server.start()
        waitFor { server.state.table("company_update_notices").all { it.path("read").asBoolean() } }

        // sorted by name: the contacts' companies under their initials
        page!!.requireView().findViewById<View>(R.id.sort_order_button).performClick()
        val sort = PeopleScreens.dialog(list.context as Activity, "DIALOG_TAG_SELECT_COMPANY_SORT_ORDER")
        sort.listView.performItemClick(null, CompanySortOrder.COMPANY_NAME.value, CompanySortOrder.COMPANY_NAME.value.toLong())
        val byName = rowsWhen(list) { rows -> rows.none { "2024/07" in it } && rows.any { "Yuki Sato" in it } }.map { it.second }
        assertEquals(listOf(listOf("h"), listOf("Hinoki Design", "Yuki Sato"), listOf("k"), listOf("Kaede Systems", "Ken Tanaka, Hanako Suzuki")), byName.drop(7))
    }

    /** The list's row that shows [text], tapped: the screen it opens. */
    private fun <T : Activity> open(list: RecyclerView, text: String, type: Class<T>, from: Activity = page!!.requireActivity()): T {
        rowsWhen(list) { rows -> rows.any { text in it } }.first { text in it.second }.first.performClick()
        return PeopleScreens.next(from, type)
    }

    /** The texts of each row of a screen's list, once it holds [count] rows. */
    private fun listed(list: RecyclerView, count: Int): List<List<String>> = rowsWhen(list) { it.size >= count }.map { it.second }

    /** The screen's title bar at its top, its list below it. */
    private fun toolbarOnTop(page: Activity, list: Int) =
        assertTrue(page.findViewById<View>(R.id.tool_bar).let { it.top == 0 && it.bottom <= page.findViewById<View>(list).top })

    /** The company page's row view with [id] (a section's link, a follow button ...), once shown, tapped. */
    private fun tap(page: Activity, id: Int) {
        var view: View? = null
        waitFor {
            view = runCatching { rows(page.findViewById(R.id.list)) }.getOrDefault(emptyList())
                .firstNotNullOfOrNull { row -> row.first.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE } }
            view != null
        }
        view!!.performClick()
    }

    @Test
    fun aCompanyPageShowsTheCompanyItsPeopleAndFollowsAndUnfollowsIt() {
        val server = Server.start()
        val list = companyList()
        val kaede = open(list, "Ken Tanaka, Hanako Suzuki", CompanyDetailActivity::class.java)
        waitFor { kaede.supportActionBar!!.title == "Kaede Systems" }
        assertEquals(listOf("2-2 Minato, Tokyo", "https://kaede.example", "Software"),
            listOf(R.id.company_address, R.id.company_url, R.id.company_description).map { kaede.findViewById<TextView>(it).text.toString() })
        waitFor { kaede.companyStatusStore.getValue().isFollowed }

        waitFor { kaede.userStatusStore.value.isAuthorized() }
        // unfollowed and followed again (the page's follow buttons): the server's followers and the page's state follow
        tap(kaede, R.id.following_button)
        waitFor { !kaede.companyStatusStore.getValue().isFollowed }
        assertEquals(39, server.state.find("companies", "id", "302").path("followers_count").asInt())
        assertEquals(null, server.state.table("following").find { it.path("target_id").asText() == "302" })
        tap(kaede, R.id.follow_button)
        waitFor { kaede.companyStatusStore.getValue().isFollowed }
        assertEquals(40, kaede.companyStatusStore.getValue().followersCount)
        waitFor { ShadowToast.getTextOfLatestToast() == kaede.getString(R.string.common_action_follow_company_toast, "Kaede Systems") }

        // the people with a card at the company (the page's related persons, its link)
        tap(kaede, R.id.other_count)
        val related = PeopleScreens.next(kaede, RelatedPersonActivity::class.java)
        val people = listed(related.findViewById(R.id.related_person_list), 2)
        assertEquals(2, people.size)
        assertTrue(people.any { "Ken Tanaka" in it } && people.any { "Hanako Suzuki" in it })
        toolbarOnTop(related, R.id.related_person_list)

        // the own company's page: its people on the service (the page's colleagues)
        val own = open(list, "1 company list colleague", CompanyDetailActivity::class.java)
        waitFor { own.companyStatusStore.getValue().isJoined }
        tap(own, R.id.other_colleagues)
        val colleagues = PeopleScreens.next(own, ColleaguesActivity::class.java)
        assertTrue(listed(colleagues.findViewById(R.id.colleagues_list), 1).any { "Taro Yamada" in it })
        toolbarOnTop(colleagues, R.id.colleagues_list)
    }

    /** A company page turned (recreated), then the company opens its account: its requirements are loaded and shown. */
    @Test
    fun aTurnedCompanyPageLoadsTheRequirementsOnceTheCompanyOpensItsAccount() {
        val server = Server.start()
        val account = { has: Boolean -> synchronized(server.state) { server.state.find("companies", "id", "302").put("has_account", has) } }
        account(false)
        val list = companyList()
        rowsWhen(list) { rows -> rows.any { "Ken Tanaka, Hanako Suzuki" in it } }.first { "Ken Tanaka, Hanako Suzuki" in it.second }.first.performClick()
        val kaede = org.robolectric.Robolectric.buildActivity(CompanyDetailActivity::class.java, shadowOf(page!!.requireActivity()).nextStartedActivity).setup()
        waitFor { kaede.get().companyStatusStore.getValue().isFollowed && kaede.get().userStatusStore.value.isAuthorized() }
        kaede.recreate()
        // the account opened on the server; the unfollow reloads the company
        account(true)
        tap(kaede.get(), R.id.following_button)
        assertTrue(rowsWhen(kaede.get().findViewById(R.id.list)) { rows -> rows.any { "Android engineer" in it } }.any { "Android engineer" in it.second })
    }

    @Test
    fun aCompanysWebSiteOpensInTheLinkView() {
        val kaede = open(companyList(), "Ken Tanaka, Hanako Suzuki", CompanyDetailActivity::class.java)
        val url = kaede.findViewById<TextView>(R.id.company_url)
        waitFor { url.text.toString() == "https://kaede.example" }
        url.performClick()
        val site = PeopleScreens.next(kaede, LinkViewActivity::class.java)
        assertEquals("https://kaede.example", shadowOf(site.findViewById<WebView>(R.id.contentWebView)).lastLoadedUrl)
    }

    @Test
    fun theUpdatedCompaniesListTheNoticesAndACompanyOpenedDeletesItsNotices() {
        val server = Server.start()
        val updated = open(companyList(), "company recently updated more 1", UpdatedCompanyListActivity::class.java)
        val list = updated.findViewById<RecyclerView>(R.id.company_list)
        assertEquals(
            listOf(listOf("Kaede Systems posted a hiring requirement", "Kaede Systems"), listOf("Hinoki Design moved its office", "Hinoki Design"),
                listOf("Kaede Systems updated its page", "Kaede Systems")),
            listed(list, 3)
        )
        // the company opened from the list: its notices are deleted on the server and leave the list
        open(list, "Kaede Systems updated its page", CompanyDetailActivity::class.java, updated)
        waitFor { server.state.table("company_update_notices").map { it.path("id").asLong() } == listOf(602L) }
        assertEquals(listOf(listOf("Hinoki Design moved its office", "Hinoki Design")), rowsWhen(list) { it.size == 1 }.map { it.second })
    }

    /** A requirement opened from the company's hiring list (the company page's hiring section): its page, once loaded. */
    private fun requirement(title: String): FenraBexActivity {
        val kaede = open(companyList(), "Ken Tanaka, Hanako Suzuki", CompanyDetailActivity::class.java)
        waitFor { kaede.userStatusStore.value.isAuthorized() }
        tap(kaede, R.id.hiring_other_counts)
        val hiring = PeopleScreens.next(kaede, HiringListActivity::class.java)
        assertEquals(listOf(listOf("Android engineer"), listOf("Sales lead")), listed(hiring.findViewById(R.id.hiring_list), 2))
        toolbarOnTop(hiring, R.id.hiring_list)
        val requirement = open(hiring.findViewById(R.id.hiring_list), title, FenraBexActivity::class.java, hiring)
        waitFor { requirement.findViewById<TextView>(R.id.hiring_requirement_header_title).text.toString() == title }
        return requirement
    }

    /** The dialog the screen shows under [tag], its button tapped. */
    private fun answer(activity: Activity, tag: String, button: Int) {
        PeopleScreens.dialog(activity, tag).getButton(button).performClick()
        TestApp.idle()
    }

    @Test
    fun aHiringRequirementFromTheCompanysListIsEntered() {
        val server = Server.start()
        val requirement = requirement("Android engineer")
        assertEquals("Kaede Systems", requirement.findViewById<TextView>(R.id.hiring_requirement_header_company_name).text.toString())
        assertTrue(requirement.findViewById<TextView>(R.id.hiring_requirement_header_latest_update_at).text.contains("2026/12/01"))
        requirement.findViewById<View>(R.id.hiring_requirement_interest_button).performClick()
        answer(requirement, "DIALOG_KEY_ENTRY_CONFIRM", DialogInterface.BUTTON_POSITIVE)
        waitFor { server.state.find("requirements", "id", 7).path("entries").any { it.asLong() == 101L } }
        // the entry's completion is told
        val done = PeopleScreens.dialog(requirement, "")
        assertTrue(texts(done.window!!.decorView).any { "Kaede Systems" in it })
    }

    @Test
    fun aClosedRequirementRefusesTheEntry() {
        val server = Server.start()
        val requirement = requirement("Sales lead")
        requirement.findViewById<View>(R.id.hiring_requirement_interest_button).performClick()
        answer(requirement, "DIALOG_KEY_ENTRY_CONFIRM", DialogInterface.BUTTON_POSITIVE)
        // the refusal is told
        val refused = PeopleScreens.dialog(requirement, "")
        assertTrue(requirement.getString(R.string.job_requirement_page_error_dialogue_message) in texts(refused.window!!.decorView))
        assertEquals(0, server.state.find("requirements", "id", 8).path("entries").size())
    }

    @Test
    fun aRequirementSharedToTheFeedIsPostedWithItsLink() {
        val server = Server.start()
        val requirement = requirement("Android engineer")
        shadowOf(requirement).clickMenuItem(R.id.menu_hiring_requirement_share)
        PeopleScreens.dialog(requirement, "DIALOG_KEY_SHARE_SELECT").listView.performItemClick(null, 0, 0)
        val post = PeopleScreens.next(requirement, net.dorviria.component.createPost.ui.CreatePostActivity::class.java)
        // the page's OGP, as the server's scraper reads it, previews the link
        waitFor { post.findViewById<TextView>(R.id.ogp_title)?.text?.toString() == "Android engineer" }
        post.findViewById<android.widget.EditText>(R.id.edit_text).setText("We are hiring")
        TestApp.idle()
        shadowOf(post).clickMenuItem(R.id.menu_create_post_send)
        waitFor { post.isFinishing }
        val posted = server.state.table("posts").first { it["message"].asText() == "We are hiring" }
        assertEquals(server.url() + "c/302/requirements/req7hash", posted["link"]["url"].asText())
        assertEquals("Kaede Systems", posted["link"]["site_name"].asText())
    }

    @Test
    fun theOwnCompanysAccountIsCreatedFromTheCompanyTab() {
        val server = Server.start()
        val list = companyList()
        var create: View? = null
        waitFor { create = runCatching { rows(list) }.getOrDefault(emptyList()).firstNotNullOfOrNull { it.first.findViewById<View>(R.id.create_button) }; create != null }
        create!!.performClick()
        val step1 = PeopleScreens.next(page!!.requireActivity(), CreateCompanyAccountStep1Activity::class.java)
        step1.findViewById<View>(R.id.add_account).performClick()
        TestApp.idle()
        val dialog = step1.supportFragmentManager.fragments.filterIsInstance<CreateCompanyAccountDialogFragment>().single()
        dialog.dialog!!.findViewById<View>(R.id.create).performClick()
        // the server gives the company its account; the screen closes and the tab drops its prompt
        waitFor { step1.isFinishing }
        assertTrue(server.state.find("companies", "id", "301").path("has_account").asBoolean())
        rowsWhen(list) { rows -> rows.size == 10 }.forEach { assertEquals(null, it.first.findViewById<View>(R.id.create_button)) }
    }

    @Test
    fun theTeamPlanAppealOpensFromTheOwnCompanysColleagues() {
        val own = open(companyList(), "1 company list colleague", CompanyDetailActivity::class.java)
        tap(own, R.id.premium_appeal_button)
        val appeal = PeopleScreens.next(own, EightTeamAppealActivity::class.java)
        // the landing page loads with the entry point it was opened from
        val page = appeal.findViewById<WebView>(R.id.web_view)
        waitFor { shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl.contains("access_source=" + NetworkSearchEntryPoint.COLLEAGUE_TAB.value))
    }

    @Test
    fun aCompanyPageShowsItsTimeline() {
        val kaede = open(companyList(), "Ken Tanaka, Hanako Suzuki", CompanyDetailActivity::class.java)
        // the timeline's first page, loaded from the server, after the page's rows
        assertTrue(rowsWhen(kaede.findViewById(R.id.list)) { rows -> rows.any { "We are hiring engineers." in it } }.any { "We are hiring engineers." in it.second })
    }

    @Test
    fun aRequirementListsItsRelatedEmployees() {
        val requirement = requirement("Android engineer")
        waitFor { requirement.findViewById<View>(R.id.related_employees_section).visibility == View.VISIBLE }
        requirement.findViewById<View>(R.id.related_employees_section).findViewById<View>(R.id.view_all).performClick()
        val employees = PeopleScreens.next(requirement, FenraBexRelatedEmployeesActivity::class.java)
        val people = listed(employees.findViewById(R.id.list), 2)
        assertTrue(people.any { "Ken Tanaka" in it } && people.any { "Hanako Suzuki" in it })
        toolbarOnTop(employees, R.id.list)
    }
}
