/*
 * Drives the my page tab of a logged-in app under Robolectric and checks that edits made from its
 * rows reach the fake server's state and then show again in the tab's list. Each test starts from
 * myPage, which logs in and selects the tab, and reaches rows through row, holderOf or tabRow,
 * which lay the RecyclerView out at a fixed size so that view holders exist for the wanted
 * positions. A tap that starts a screen is followed by MyPageSession.open, which checks the
 * started class and builds that activity from the intent. Edits end with the done menu item and a
 * wait until the editor finishes, after which the server rows are read back through
 * Server.start().state and the tab is polled until it catches up.
 */
package net.dorviria.component.myPage.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import career.education.EducationLevel
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The my page tab, logged in: the own profile that the first sync stored (job description, career
 * summary); each is edited from its row, the server holds the edit and the tab shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MyPageTabTest {

    /**
     * JUnit runs this after every test, passing or failing, so the next test's myPage login begins
     * from whatever TestApp.reset leaves.
     */
    @After
    fun reset() = TestApp.reset()

    @Test
    fun theJobDescriptionEditedFromItsRowIsHeldAndShown() {
        val main = myPage()
        // row keeps idling and scanning until a JobDescription holder is bound, so the first
        // sync's text is present before it is read; the text view itself is kept as the click
        // target.
        val row = row<MyPageListItemViewHolder.JobDescription>(main).jobDescriptionText
        assertEquals("Account sales", row.text.toString())

        row.performClick()
        // open fails here unless the click started exactly the job description editor, and it
        // builds that editor from the intent the click produced.
        val edit = MyPageSession.open(main, EditJobDescriptionActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.edit_text)
        assertEquals("Account sales", text.text.toString())
        text.setText("Key accounts in Kansai")
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        // The server's row is only read after the editor is finishing, plus the three extra idle
        // rounds that waitFinished adds.
        MyPageSession.waitFinished(edit)

        assertEquals("Key accounts in Kansai", MyPageSession.person()["job_description"].asText())
        // The row is looked up again rather than reusing the earlier view, since the holder found
        // before the edit may have been rebound by the time the stored change reaches the list.
        assertEquals("Key accounts in Kansai", row<MyPageListItemViewHolder.JobDescription>(main).jobDescriptionText.text.toString())
    }

    @Test
    fun theTabStaysShownThroughTwoLeaveAndReturns() {
        val main = myPage()
        // Each leaveAndReturn is a full trip out of and back into the app, and the tab must
        // survive two of them in a row.
        repeat(2) { TestApp.leaveAndReturn() }
        // the icon reload of a user with no photo (a 404) ends without an error, so shows no server error toast
        val reload = ((main as FragmentActivity).supportFragmentManager.fragments.first { it is MyPageFragment } as MyPageFragment).reloadMyProfileIconUseCase.loadImage(true).test()
        // Each round moves the main looper's clock 200 ms so delayed work runs, and await with a
        // zero timeout only polls whether the reload has ended; with 300 rounds this is at most 60
        // simulated seconds.
        MyPageSession.waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); reload.await(0, java.util.concurrent.TimeUnit.MILLISECONDS) }
        reload.assertNoErrors()
        // isResumed confirms the fragment is still the live, foreground tab after both trips, not
        // a detached instance that only keeps its old views.
        assertTrue((main as FragmentActivity).supportFragmentManager.fragments.first { it is MyPageFragment }.isResumed)
        assertEquals("Account sales", row<MyPageListItemViewHolder.JobDescription>(main).jobDescriptionText.text.toString())
    }

    @Test
    fun theCareerSummaryEditedFromItsRowIsHeldAndShown() {
        val main = myPage()
        val row = row<MyPageListItemViewHolder.CareerSummary>(main)
        // The career summary row is found by holder type; its edit button, not the text, starts
        // the editor.
        assertEquals("Sales in trading since 2018", row.careerSummary.text.toString())

        row.editButton.performClick()
        val edit = MyPageSession.open(main, EditCareerSummaryActivity::class.java)
        val text = edit.findViewById<EditText>(R.id.edit_career_summary)
        assertEquals("Sales in trading since 2018", text.text.toString())
        text.setText("Sales and key accounts since 2018")
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        // One idle round lets the confirm dialog appear before ShadowDialog is asked for the
        // latest dialog.
        TestApp.idle()
        // asked whether to post the update too: only update
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        MyPageSession.waitFinished(edit)

        assertEquals("Sales and key accounts since 2018", MyPageSession.person()["career_summary"].asText())
        assertEquals("Sales and key accounts since 2018", row<MyPageListItemViewHolder.CareerSummary>(main).careerSummary.text.toString())
    }

    @Test
    fun anOngoingEducationalRecordWithNoEndDateIsShown() {
        // The record is added to the server before myPage logs in, so it is in the data the tab
        // loads; it has date_from but no date_to.
        server.Server.start().state.table("educational_records").addObject().put("id", "71").put("user_id", "1")
            .put("kind", "college").put("school", "Keio University").put("date_from", "2024-04-01")
        val main = myPage()
        assertEquals("Keio University", row<MyPageListItemViewHolder.EducationalRecord>(main).school.text.toString())
    }

    @Test
    fun anEducationalRecordAddedFromItsEmptyRowAndEditedIsHeldAndShown() {
        val main = myPage()
        (holderOf(main, career.cards.ProfileItem.ProfileEmptyItem.EducationalEmpty) as MyPageListItemViewHolder.NotEntered).addButton.performClick()
        val edit = MyPageSession.open(main, EditEducationalRecordActivity::class.java)
        edit.findViewById<View>(R.id.school_kind).performClick()
        TestApp.idle()
        // the kinds' list: college
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(EducationLevel.COLLEGE.index, null, it), EducationLevel.COLLEGE.index, 0) }
        // the school's field suggests the server's schools of the kind
        val school = edit.findViewById<android.widget.AutoCompleteTextView>(R.id.school)
        school.setText("Tokyo")
        // Up to 100 idle rounds wait for suggestions; unlike waitFor this does not fail by itself,
        // so an empty adapter fails at the next getItem.
        for (i in 0 until 100) if (school.adapter.count == 0) TestApp.idle()
        assertEquals("Tokyo University of Commerce", school.adapter.getItem(0))
        school.setText("Keio University")
        // the month pickers' answers
        edit.onDatePickerDialogClicked("TAG_DATE_FROM", Bundle().apply { putInt("year", 2010); putInt("month", 3) }, DialogInterface.BUTTON_POSITIVE)
        edit.onDatePickerDialogClicked("TAG_DATE_TO", Bundle().apply { putInt("year", 2014); putInt("month", 2) }, DialogInterface.BUTTON_POSITIVE)
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        TestApp.idle()
        (edit.supportFragmentManager.findFragmentByTag("TAG_EDIT_DONE") as androidx.fragment.app.DialogFragment).requireDialog().findViewById<View>(R.id.editFinishButton).performClick()
        // Either the editor finishes at once or it first asks whether to post the update, so the
        // loop stops on whichever comes first and the optional dialog is handled with a safe cast.
        for (i in 0 until 300) {
            if (edit.isFinishing || edit.supportFragmentManager.findFragmentByTag("TAG_UPDATE_POST") != null) break
            TestApp.idle()
        }
        // asked whether to post the update too: only add
        (edit.supportFragmentManager.findFragmentByTag("TAG_UPDATE_POST") as? androidx.fragment.app.DialogFragment)
            ?.let { (it.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }
        MyPageSession.waitFinished(edit)

        // single fails unless exactly one educational record is held, so the add made one row.
        val held = server.Server.start().state.table("educational_records").single()
        assertEquals("Keio University", held["school"].asText())
        assertEquals("college", held["kind"].asText())
        assertEquals("Keio University", row<MyPageListItemViewHolder.EducationalRecord>(main).school.text.toString())

        // edited from the row's option icon: the tab shows the edit at once
        row<MyPageListItemViewHolder.EducationalRecord>(main).optionIcon.performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        val again = MyPageSession.open(main, EditEducationalRecordActivity::class.java)
        again.findViewById<EditText>(R.id.faculty).setText("Economics")
        shadowOf(again).clickMenuItem(R.id.menu_done)
        MyPageSession.waitFinished(again)
        assertEquals("Economics", server.Server.start().state.table("educational_records").single()["faculty"].asText())
        // The server already holds the faculty; the tab's row follows later, so it is polled
        // rather than read once.
        MyPageSession.waitFor { row<MyPageListItemViewHolder.EducationalRecord>(main).faculty.text.toString() == "Economics" }
    }

    /**
     * A held record runs from one month to another; the start is moved into the very month of the
     * held end and must still be accepted and stored.
     */
    @Test
    fun aStartPickedInTheMonthOfTheHeldEndIsHeld() {
        server.Server.start().state.table("educational_records").addObject().put("id", "71").put("user_id", "1")
            .put("kind", "college").put("school", "Keio University").put("date_from", "2010-04-01").put("date_to", "2014-03-01")
        val main = myPage()
        row<MyPageListItemViewHolder.EducationalRecord>(main).optionIcon.performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        val edit = MyPageSession.open(main, EditEducationalRecordActivity::class.java)
        // Month 2 here lands as the third month, the same month as the held date_to, since the
        // bundle's month is zero-based.
        edit.onDatePickerDialogClicked("TAG_DATE_FROM", Bundle().apply { putInt("year", 2014); putInt("month", 2) }, DialogInterface.BUTTON_POSITIVE)
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        MyPageSession.waitFinished(edit)
        // take(7) keeps only the year and month of the held date, so any day part is not compared.
        assertEquals("2014-03", server.Server.start().state.table("educational_records").single()["date_from"].asText().take(7))
    }

    @Test
    fun aSkillTagAddedFromItsEmptyRowIsHeldAndShown() {
        val main = myPage()
        (holderOf(main, career.cards.ProfileItem.ProfileEmptyItem.SkillTagEmpty) as MyPageListItemViewHolder.NotEntered).addButton.performClick()
        val edit = MyPageSession.open(main, net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity::class.java)
        val list = edit.findViewById<android.widget.ExpandableListView>(R.id.skill_list)
        val adapter = list.expandableListAdapter
        // The tags load asynchronously; the wait ends once any group has children.
        MyPageSession.waitFor { (0 until adapter.groupCount).any { adapter.getChildrenCount(it) > 0 } }
        // the groups opened; each tag's row on the screen follows its choice, Sales, then Android
        (0 until adapter.groupCount).forEach { list.expandGroup(it) }
        // Only views currently attached to the ExpandableListView are searched, so this is null
        // until the tag's row is laid out.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tag_name)?.text?.toString() == name }
        // A row counts as chosen when its checkbox drawable was created from list_action_checked,
        // which Robolectric's drawable shadow records.
        fun checked(name: String) = row(name)?.let { shadowOf(it.findViewById<android.widget.ImageView>(R.id.checkbox_image).drawable).createdFromResId } == R.drawable.list_action_checked
        for (name in listOf("Sales", "Android")) {
            MyPageSession.waitFor { row(name) != null }
            row(name)!!.performClick()
            MyPageSession.waitFor { checked(name) }
        }
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        MyPageSession.waitFinished(edit)

        // Only the taggings of person 101 are kept, and their ids are sorted so the order of the
        // taps does not matter; the two choices must be held as skill tags 11 and 12.
        assertEquals(listOf(11L, 12L), server.Server.start().state.table("skill_taggings").filter { it["person_id"].asLong() == 101L }.map { it["skill_tag_id"].asLong() }.sorted())
        // The tab shows the tags through a TagHeaderItem inside a Tag item; the wait ends once its
        // tagNames contain Sales.
        MyPageSession.waitFor { (list(main).adapter as MyPageAdapter).items.any { ((it as? career.cards.ProfileItem.Tag)?.item as? app.colleague.ProfileItem.TagItem.TagHeaderItem)?.tagNames?.contains("Sales") == true } }
    }

    @Test
    fun theCareerHistoryListsTheOwnCardAndOpensItsEditor() {
        val main = myPage()
        val history = careers(main)
        // the primary card's menu: its one choice, the card's editor; two fields and the To date edited and saved
        menu(history, "Sakura Trading").performItemClick(null, 0, 0)
        TestApp.idle()
        // The editor is started by the history screen, not by main, so open checks the history's
        // started intent.
        val edit = MyPageSession.open(history, net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity::class.java)
        edit.findViewById<EditText>(R.id.card_department_edit).setText("Overseas Sales")
        edit.findViewById<EditText>(R.id.card_title_edit).setText("Director")
        TestApp.idle()
        val to = edit.findViewById<EditText>(R.id.card_carrier_to_edit)
        // the form scrolls under the toolbar: brought to the To field, it is on screen (laid out, within the window) before it is tapped
        to.requestRectangleOnScreen(android.graphics.Rect(0, 0, to.width, to.height), true)
        TestApp.idle()
        val top = IntArray(2).also { to.getLocationInWindow(it) }[1]
        // The field must be shown with a height, its top at or below the toolbar's bottom, and its
        // bottom inside the window, so the tap would reach it.
        assertTrue(to.isShown && to.height > 0 && top >= edit.findViewById<View>(R.id.tool_bar).bottom && top + to.height <= edit.window.decorView.height)
        to.performClick()
        TestApp.idle()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run { updateDate(2019, 5, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        TestApp.idle()
        val picked = java.util.GregorianCalendar(2019, 5, 30).time
        // The field shows the picked day in DateFormatter's format for this context, not the
        // server's ISO form.
        assertEquals(app.deeplink.DateFormatter.format(picked, edit), to.text.toString())
        shadowOf(edit).clickMenuItem(R.id.menu_done)
        MyPageSession.waitFinished(edit)

        val held = server.Server.start().state.find("cards", "id", 201)!!
        // Card 201 is the Sakura Trading card; all three edited columns are compared in a single
        // assertion.
        assertEquals(listOf("Overseas Sales", "Director", "2019-06-30"), listOf(held["front_department"].asText(), held["front_title"].asText(), held["career_date_to"].asText()))
        // card returns null until the history list has rebound with the new values, so the wait
        // covers both the missing card and stale text.
        MyPageSession.waitFor { card(history, "Sakura Trading")?.let { it.departmentView.text.toString() == "Overseas Sales" && it.titleView.text.toString() == "Director" } == true }
        // Finishing the history returns to main, whose tab is then polled for the edited
        // department and title.
        history.finish()
        MyPageSession.waitFor { tabRow(main, "Sakura Trading").let { it.department.text.toString() == "Overseas Sales" && it.title.text.toString() == "Director" } }
        // the tab's row of the current card holds the To date and still ends "now"
        val period = (list(main).adapter as MyPageAdapter).items.firstNotNullOf { (it as? career.cards.ProfileItem.TaltaTiaItem)?.item?.takeIf { it.companyName == "Sakura Trading" } }.period
        assertEquals(app.deeplink.DateFormatter.format(picked, main), (period.toDate as core.option.Some).value.let { app.deeplink.DateFormatter.format(it, main) })
        // Although a To date is now held, the row's text still ends with the "now" string, because
        // the card is still the current one.
        assertTrue(tabPeriod(main, "Sakura Trading").endsWith(main.getString(R.string.people_details_career_period_now)))
    }

    @Test
    fun aPastCardMadeCurrentIsHeldAndShown() {
        val main = myPage()
        // the tab's career rows: the current card's period ends "now", a past card's at its end date
        val now = main.getString(R.string.people_details_career_period_now)
        assertTrue(tabPeriod(main, "Sakura Trading").endsWith(now))
        // The past card's period text is kept so that, after the card is made current and then
        // past again, it can be compared exactly.
        val past = tabPeriod(main, "Maple Logistics")
        assertTrue(!past.endsWith(now))
        val history = careers(main)
        // a past card's menu: edit, make current, delete
        menu(history, "Maple Logistics").performItemClick(null, 1, 0)
        // Card 206's job_status on the server switches to current_job, and the wait only ends once
        // the server holds it.
        MyPageSession.waitFor { server.Server.start().state.find("cards", "id", 206)!!["job_status"].asText() == "current_job" }
        MyPageSession.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == history.getString(R.string.career_history_done) }
        history.finish()
        MyPageSession.waitFor { tabPeriod(main, "Maple Logistics").endsWith(now) }

        // reopened, the card offers to be made past again; made past, the tab shows its end date again
        val again = careers(main)
        val menu = menu(again, "Maple Logistics")
        // Reopened, position 1 of the same card's menu now reads as the set-as-old choice.
        assertEquals(again.getString(R.string.career_history_set_as_old_card), menu.adapter.getItem(1).toString())
        menu.performItemClick(null, 1, 0)
        MyPageSession.waitFor { server.Server.start().state.find("cards", "id", 206)!!["job_status"].asText() == "past_job" }
        again.finish()
        // Exact equality with the text saved before shows that the round trip restores the row's
        // original end date.
        MyPageSession.waitFor { tabPeriod(main, "Maple Logistics") == past }
    }

    /**
     * Native graphics makes bitmaps hold real pixels, so the JPEG written below and the uploaded
     * PNG can be encoded, decoded and measured.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aNewIconPickedAndCroppedIsHeldAndShown() {
        val main = myPage()
        (holderOf(main, (list(main).adapter as MyPageAdapter).items.first { it is career.cards.ProfileItem.ProfileHeader }) as MyPageListItemViewHolder.ProfileHeader).profileIcon.performClick()
        val icon = MyPageSession.open(main, MyIconActivity::class.java)
        icon.findViewById<View>(R.id.camera_roll_text).performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Each poll pops the next activity started for a result and keeps it in pick, until one
        // with ACTION_GET_CONTENT, the gallery pick, turns up.
        MyPageSession.waitFor { pick = shadowOf(icon).nextStartedActivityForResult; pick?.intent?.action == android.content.Intent.ACTION_GET_CONTENT }
        val photo = java.io.File(icon.cacheDir, "me.jpg")
        // An 80 by 60 pixel JPEG in the cache directory acts as the picked photo.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(icon).receiveResult(pick!!.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        var crop: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        MyPageSession.waitFor { crop = shadowOf(icon).nextStartedActivityForResult; crop?.intent?.component?.className == net.dorviria.ui.crop.CropImageActivity::class.java.name }
        // The crop screen is built from the intent MyIconActivity started, and its done button
        // sets the result that is handed back next.
        val cropper = org.robolectric.Robolectric.buildActivity(net.dorviria.ui.crop.CropImageActivity::class.java, crop!!.intent).setup().get()
        cropper.findViewById<View>(R.id.crop_image_done).performClick()
        MyPageSession.waitFinished(cropper)
        // The cropper's own result code and intent go back to the icon screen, as the system would
        // deliver them.
        shadowOf(icon).receiveResult(crop!!.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val server = server.Server.start()
        // The upload is held on the server under person 101's image path.
        MyPageSession.waitFor { server.state.files.containsKey("/images/person_101.png") }
        // the reload of the new icon hands it on after a delay (ImageLoader2's batch): the clock moves
        MyPageSession.waitFor { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == icon.getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_setting_toast) }
        val held = server.state.files["/images/person_101.png"]!!.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Although the source photo was 80 pixels wide, the held image is 300 pixels wide.
        assertEquals(300, held.width)
        // The tab's header must end up holding a Bitmap icon of that same 300-pixel width.
        MyPageSession.waitFor { ((list(main).adapter as MyPageAdapter).items.first() as? career.cards.ProfileItem.ProfileHeader)?.let { (it.icon as? net.dorviria.domain.user.UserIcon.Bitmap)?.bitmap?.width } == 300 }
    }

    /** The career history, from the my page tab's career section's edit button. */
    private fun careers(main: Activity): net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity {
        // The career section's header is the CareerSectionHeader whose item is the TaltaTiaTitle;
        // first throws if the tab shows none.
        val header = (list(main).adapter as MyPageAdapter).items.first { (it as? career.cards.ProfileItem.CareerSectionHeader)?.item is app.colleague.ProfileItem.TitleIconItem.TaltaTiaTitle }
        (holderOf(main, header) as MyPageListItemViewHolder.SectionHeader).editButton.performClick()
        return MyPageSession.open(main, net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity::class.java)
    }

    /** The career history's card of [company], laid out (null while none is shown). */
    private fun card(history: Activity, company: String): net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder.CareerContent.NonDraggable? {
        val cards = history.findViewById<RecyclerView>(R.id.history_list)
        // The list is laid out 4000 pixels tall, taller than the tab's 1920, so that more cards
        // are attached at once; it is never scrolled.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 4000)
        return (0 until cards.childCount).map { cards.getChildViewHolder(cards.getChildAt(it)) }
            .filterIsInstance<net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder.CareerContent.NonDraggable>()
            .firstOrNull { it.companyView.text.toString() == company }
    }

    /** The menu of the career history's card of [company], opened. */
    private fun menu(history: Activity, company: String): android.widget.ListView {
        // waitFor's lambda stores the found card in this variable, so it can be used after the
        // wait.
        var card: net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder.CareerContent.NonDraggable? = null
        MyPageSession.waitFor { card = card(history, company); card != null }
        card!!.menuButton.performClick()
        TestApp.idle()
        // The menu may be an androidx or a framework AlertDialog; the safe cast tries the first,
        // and the plain cast fails on anything else.
        return ShadowDialog.getLatestDialog().let { (it as? AlertDialog)?.listView ?: (it as android.app.AlertDialog).listView }
    }

    /** The period on the my page tab's career row of [company]. */
    private fun tabPeriod(main: Activity, company: String): String = tabRow(main, company).careerPeriod.text.toString()

    /** The my page tab's career row of [company]. */
    private fun tabRow(main: Activity, company: String): MyPageListItemViewHolder.TaltaTia {
        // The row is matched by the career item's companyName; first throws if the tab shows no
        // card of that company.
        val item = (list(main).adapter as MyPageAdapter).items.first { (it as? career.cards.ProfileItem.TaltaTiaItem)?.item?.companyName == company }
        return holderOf(main, item) as MyPageListItemViewHolder.TaltaTia
    }

    private fun holderOf(main: Activity, item: career.cards.ProfileItem): RecyclerView.ViewHolder {
        val list = list(main)
        // The position comes from equality with the item in the adapter's list, so the caller must
        // pass an item taken from that same list or an equal one.
        val position = (list.adapter as MyPageAdapter).items.indexOf(item)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // After a 1080 by 1920 layout the scrolled-to position has a bound holder; the !! fails if
        // it does not.
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Every lookup goes through the MyPageFragment's view, so it finds the current list even after
     * the fragment's view is recreated.
     */
    private fun list(main: Activity): RecyclerView =
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is MyPageFragment }.requireView().findViewById(R.id.list)

    private fun myPage(): Activity {
        val main = TestApp.logIn()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_my_page
        // A fixed ten idle rounds let the tab start loading; callers that need a given row then
        // wait through row or waitFor.
        repeat(10) { TestApp.idle() }
        return main
    }

    /** The first row of kind [T], waited for (a stored change reaches the list after the server's answer). */
    private inline fun <reified T : RecyclerView.ViewHolder> row(main: Activity): T {
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it is MyPageFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // Each of up to 300 rounds idles once and then scans every adapter position in order,
        // returning the first holder of type T, so an earlier row of the same type wins.
        repeat(300) {
            TestApp.idle()
            for (i in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(i)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                val holder = list.findViewHolderForAdapterPosition(i)
                if (holder is T) return holder
            }
        }
        throw AssertionError("no " + T::class.java.simpleName + " row")
    }

}
