package net.dorviria.component.upload_card.ui.capture

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaListAdapter
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.CardCamera
import net.dorviria.app.CardCamera.cameraOn
import net.dorviria.app.CardCamera.opened
import net.dorviria.app.CardCamera.until
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanFragment
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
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
import server.Server
import java.time.Duration

/**
 * Scanning a friend's card: the main screen's camera tab opens the camera; in quick scan (a user
 * outside Japan) the card
 * held up to it is found in the preview, the shutter takes its picture, and the scanned-card list
 * that opens sends it, so that the server keeps the card with its image; the main screen then opens
 * on the contacts. In continuous scan each shutter's card is stored, the close button lists them, and the list
 * sends them all to the server; the main screen then opens on the contacts, the scanned card's row with its image.
 * One's own card: the home card area's plus button, beside the user's cards over the feed, opens the profile card camera; the card taken
 * there is sent as the main card from the settings that open, the friends chosen there told of it
 * with the comment written there,
 * and the career history and the home card area list it. Switched to manual capture, the camera's
 * manual shutter takes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], instrumentedPackages = ["net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity",
    "net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity"],
    shadows = [CardCamera.PictureCamera::class, CardCamera.Detector::class, CardCamera.Processor::class,
        CardCamera.Images::class, CardCamera.ImageUtils::class, CardCamera.Reference::class])
class CardCaptureJobsTest {
    @After
    fun reset() = TestApp.reset()

    @Test
    fun aCardScannedInQuickScanIsSentToTheServer() {
        // a user outside Japan: the quick scan stores the cards for the scanned card list
        (Server.start().state.table("users").get(0) as com.fasterxml.jackson.databind.node.ObjectNode).put("country", "US")
        val camera = cameraOn(R.id.quick_scan)
        val shutter = ((camera.supportFragmentManager.findFragmentById(R.id.container) as QuickScanFragment).view as ViewGroup).getChildAt(2)
        until { shutter.isEnabled }
        // the shutter and the close button show their images
        assertTrue(listOf(2, 3).all { ((shutter.parent as ViewGroup).getChildAt(it) as android.widget.ImageButton).drawable != null })
        shutter.performClick()

        val list = opened(camera, SequentialFenbeRaListActivity::class.java)
        val state = Server.start().state
        val before = state.table("friend_cards").size()
        list.findViewById<android.view.View>(R.id.add_contacts_button).performClick()
        until { state.table("friend_cards").size() > before }
        val card = state.table("friend_cards").last()
        assertEquals(101L, card.path("person_id").asLong())
        val image = javax.imageio.ImageIO.read(state.files["friend_cards/" + card.path("id").asText() + "/front"]!!.inputStream())
        assertEquals(910.0 / 550, image.width.toDouble() / image.height, 0.05)
        until { list.isFinishing }
        val main2 = opened(list, net.dorviria.component.main.ui.main.MainActivity::class.java)
        assertTrue(main2.intent.getParcelableExtra<android.os.Parcelable>("INITIAL_VIEW") is net.dorviria.domain.main.MainActivityInitialViewKind.Contacts)
        // a contacts row shows the card's uploaded image (the server's display image of the person), not the grey placeholder
        val rows = mutableMapOf<Any?, View>()
        until {
            val contacts = views(main2.window.decorView).filterIsInstance<android.widget.ListView>().firstOrNull { it.id == R.id.contacts }
            contacts != null && (0 until contacts.adapter.count).any { p ->
                val row = rows.getOrPut(contacts.adapter.getItem(p)) { contacts.adapter.getView(p, null, contacts) }
                (row.findViewById<net.dorviria.common.ui.views.DorviRiaView>(R.id.card_image)?.imageView?.drawable as? com.makeramen.roundedimageview.RoundedDrawable)?.sourceBitmap?.width == image.width
            }
        }
    }

    @Test
    fun theCardsShotInContinuousScanAreListedAndSentToTheServer() {
        // a camera that focuses on request (auto focus)
        shadowOf(android.hardware.Camera.open().parameters).setSupportedFocusModes(android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)
        val camera = cameraOn(R.id.sequential_scan)
        val fragment = camera.supportFragmentManager.findFragmentById(R.id.container) as SequentialScanFragment
        val binding = SequentialScanFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
            as net.dorviria.component.upload_card.databinding.FragmentSequentialScanBinding
        val cards = camera.photoDataStoreFactory.photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Friend)
        // the shutter focuses the camera before the picture is taken
        val device = camera.cameraManager.camera.get()!!
        if (shadowOf(device).hasRequestedAutoFocus()) shadowOf(device).invokeAutoFocusCallback(true, device)
        binding.shutterButton.performClick()
        until { shadowOf(device).hasRequestedAutoFocus() }
        shadowOf(device).invokeAutoFocusCallback(true, device)
        until { cards.size == 1 }
        // the header's done word takes the close icon's place
        until { binding.titleText.visibility == View.VISIBLE && binding.closeButton.drawable == null }
        CardCamera.holdUp(camera.cameraManager.camera.get()!!)
        binding.shutterButton.performClick()
        until { cards.size == 2 }
        // a tap at the middle of the done word ends the scan
        val at = IntArray(2).also { binding.titleText.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) camera.window.decorView.dispatchTouchEvent(
            android.view.MotionEvent.obtain(0, 0, action, at[0] + binding.titleText.width / 2f, at[1] + binding.titleText.height / 2f, 0))
        val list = opened(camera, SequentialFenbeRaListActivity::class.java)
        val state = Server.start().state
        val before = state.table("friend_cards").size()
        list.findViewById<android.view.View>(R.id.add_contacts_button).performClick()
        until { list.isFinishing }
        // each card is sent in the background (SendFriendCardWorker)
        until { state.table("friend_cards").size() == before + 2 }
        assertEquals(listOf(101L, 101L), state.table("friend_cards").drop(before).map { it.path("person_id").asLong() })
        // both are stored as contacts, their photos gone
        val people = app.di.ComponentHolder.getComponent().personDao()
        until { cards.size == 0 && state.table("friend_cards").drop(before).all { people.findPerson(it.path("object_person_id").asLong(), false) != null } }
        // the list emptied, the camera's header has its close icon again
        until { binding.titleText.visibility == View.GONE && binding.closeButton.drawable != null }
        // the main screen opens on the contacts
        val main = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(main.getParcelableExtra<android.os.Parcelable>("INITIAL_VIEW") is net.dorviria.domain.main.MainActivityInitialViewKind.Contacts)
    }

    /** The row of [list] that [match] finds, laid out. */
    private fun <T : RecyclerView.ViewHolder> row(list: RecyclerView, match: (RecyclerView.ViewHolder) -> T?): T {
        for (i in 0 until 300) {
            for (p in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(p)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(p)?.let(match)?.let { return it }
            }
            TestApp.idle()
        }
        throw AssertionError("no row: " + (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)?.javaClass?.simpleName })
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The camera that the home card area's plus button opens, the own card held up to it. */
    private fun ownCardCamera(main: Activity): ProfileCardCameraActivity {
        // the user's status (a user in Japan, who may tell friends), as the app loads it on coming to the foreground
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.executeBlocking()
        QrCamera.install()
        CardCamera.picture = CardCamera.card()
        val cardArea = views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeCardAreaListAdapter }
        // the plus button shows on the screen with its image; a tap at its middle opens the camera
        var plus: View? = null
        until { plus = views(cardArea).firstOrNull { it.id == R.id.plus_button && (it as android.widget.ImageView).drawable != null && it.getGlobalVisibleRect(android.graphics.Rect()) && !it.isLayoutRequested }; plus != null }
        // beside it, the user's first card whole on the screen (91x55 dp), in a row as high as the plus button's; the feed shows below them
        val shown = { v: View -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        var card: View? = null
        until { card = views(cardArea).firstOrNull { it.id == R.id.card_image && shown(it).width() == it.width && shown(it).height() == it.height && !it.isLayoutRequested }; card != null }
        val plusRow = shown(plus!!.parent as View)
        val cardRow = shown(card!!.parent as View)
        assertTrue("$plusRow $cardRow", plusRow.right <= cardRow.left && plusRow.top == cardRow.top && plusRow.bottom == cardRow.bottom)
        assertEquals(listOf(91f, 55f), listOf(card!!.width, card!!.height).map { it / main.resources.displayMetrics.density })
        val feed = main.findViewById<RecyclerView>(R.id.home_list)
        until { feed.childCount > 0 && shown(feed.getChildAt(feed.childCount - 1)).height() > 0 }
        assertTrue("${shown(feed)} $cardRow", shown(feed).top >= cardRow.bottom && shown(feed).height() > cardRow.height())
        // swipes across the card area, to its end and past it, each way, scroll the cards only: the main screen stays on Home, its card area shown whole
        val mainPager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.main_view_pager)
        for (dx in listOf(-60, -60, 60, 60)) {
            val t = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50L, action, cardRow.exactCenterX() + dx * minOf(i, 2) * main.resources.displayMetrics.density, cardRow.exactCenterY(), 0)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("swiped $dx", listOf(0, cardArea.width), listOf(mainPager.currentItem, shown(cardArea).width()))
        }
        // each card's slot is the card's width (91 dp), its qrcode square at the card's corner: as shown, and as the card area measures a card that scrolls in
        assertEquals(listOf(91f), views(cardArea).filter { it.id == R.id.card_image }.flatMap { val slot = it.parent as View
            listOf(slot.width, slot.also { cardArea.layoutManager!!.measureChildWithMargins(slot, 0, 0) }.measuredWidth) }.map { it / main.resources.displayMetrics.density }.distinct())
        val at = IntArray(2).also { plus!!.getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) main.window.decorView.dispatchTouchEvent(
            android.view.MotionEvent.obtain(0, 0, action, at[0] + plus!!.width / 2f, at[1] + plus!!.height / 2f, 0))
        val camera = opened(main, ProfileCardCameraActivity::class.java)
        CardCamera.showPreview(camera.findViewById<SurfaceView>(R.id.surfaceView))
        CardCamera.holdUp(camera.cameraManager.camera.get()!!)
        return camera
    }

    /** The own card taken with the camera that the home card area's plus button opens, up to the settings' second step (the current main card). */
    private fun ownCardSettings(main: Activity): UploadProfileCardSettingsActivity {
        val camera = ownCardCamera(main)
        val capture = camera.supportFragmentManager.findFragmentById(R.id.container) as SmartCaptureFragment
        val binding = SmartCaptureFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(capture)
            as net.dorviria.component.upload_card.databinding.FragmentSmartCaptureBinding
        until { binding.shutterButton.isEnabled }
        binding.shutterButton.performClick()
        until { camera.isFinishing }
        shadowOf(main).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        val settings = opened(main, UploadProfileCardSettingsActivity::class.java)
        settings.findViewById<View>(R.id.current_main).performClick()
        until { settings.findViewById<View>(R.id.next_button).isEnabled }
        settings.findViewById<View>(R.id.next_button).performClick()
        until { settings.findViewById<View>(R.id.done_button) != null }
        return settings
    }

    @Test
    fun theOwnCardCapturedFromTheHomeCardAreaIsUploaded() {
        val main = TestApp.logIn()
        val settings = ownCardSettings(main)
        val state = Server.start().state
        val before = state.table("cards").size()
        until { settings.findViewById<View>(R.id.mail_switch).isEnabled }
        settings.findViewById<View>(R.id.mail_switch).performClick()
        settings.findViewById<View>(R.id.select_address).performClick()
        // every contact is chosen at first; one is taken off
        val friends = opened(settings, NoticeFriendsSelectActivity::class.java)
        val all = friends.findViewById<android.widget.TextView>(R.id.selectedCount).text.toString().toInt()
        row(friends.findViewById(R.id.friendCheckListView)) { it as? CardCheckViewHolder }.itemView.performClick()
        until { friends.findViewById<android.widget.TextView>(R.id.selectedCount).text == (all - 1).toString() }
        shadowOf(friends).clickMenuItem(android.R.id.home)
        until { settings.findViewById<android.widget.TextView>(R.id.address_count).text == (all - 1).toString() }
        // the mail turned off and on again: the friend choice and the count follow each change
        for (on in listOf(false, true)) {
            settings.findViewById<View>(R.id.mail_switch).performClick()
            until { settings.findViewById<View>(R.id.select_address).isEnabled == on && settings.findViewById<android.widget.TextView>(R.id.address_count).text == (if (on) all - 1 else 0).toString() }
        }
        settings.findViewById<android.widget.EditText>(R.id.comment_text).setText("My new card")
        settings.findViewById<View>(R.id.done_button).performClick()
        net.dorviria.component.people.PeopleScreens.dialog(settings, "DIALOG_TAG_NOTICE_FRIENDS").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { state.table("cards").size() > before }
        val card = state.table("cards").last()
        assertEquals(101L, card.path("person_id").asLong())
        until { card.path("noticed_friend_card_ids").size() == all - 1 }
        assertEquals("My new card", card.path("notice_comment").asText())
        assertTrue(state.files.keys.any { it.contains(card.path("id").asText()) })
        val history = opened(settings, TaltaTiaActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.history_list)
        until { list.adapter?.itemCount == state.table("cards").count { it.path("person_id").asLong() == 101L } }
        row(list) { it as? MyPageTaltaTiaViewHolder.CareerContent.NonDraggable }
        // the home card area shows the card too; it and the my page tab's card pager show the card whole, fitted with its shape kept
        val cardArea = views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeCardAreaListAdapter }
        fitted(row(cardArea) { it as? net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaItemCardViewHolder }.cardView.value)
        // the new card, being updated, says so within its slot, which is the card's width (91 dp)
        val updating = row(cardArea) { (it as? net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaItemCardViewHolder)?.takeIf { h -> h.getOverlay().isShown } }.itemView
        assertEquals(listOf(91f, true), listOf(updating.width / main.resources.displayMetrics.density, updating.findViewById<View>(R.id.message_under_updating).let { it.isShown && it.width <= updating.width }))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_my_page
        var pager: View? = null
        until { pager = views(main.window.decorView).firstOrNull { it.id == R.id.card_image_list }; pager != null }
        fitted(pager!!.findViewById(R.id.card_image))
    }

    /** The 910x550 card's image fills its view, which keeps the card's shape. */
    private fun fitted(card: net.dorviria.common.ui.views.DorviRiaView) {
        until { (card.imageView.drawable as? com.makeramen.roundedimageview.RoundedDrawable)?.sourceBitmap?.width == 910 && !card.isLayoutRequested }
        assertEquals(android.widget.ImageView.ScaleType.FIT_CENTER, card.imageView.scaleType)
        assertEquals(910.0 / 550, card.width.toDouble() / card.height, 0.02)
    }

    /** Switched from smart to manual capture once the camera is ready, the manual screen's shutter takes the own card. */
    @Test
    fun theOwnCardIsShotInManualCaptureAfterASwitch() {
        val camera = ownCardCamera(TestApp.logIn())
        val smart = camera.supportFragmentManager.findFragmentById(R.id.container) as SmartCaptureFragment
        val smartBinding = SmartCaptureFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(smart)
            as net.dorviria.component.upload_card.databinding.FragmentSmartCaptureBinding
        until { smartBinding.shutterButton.isEnabled }
        smartBinding.changeCaptureModeButton.performClick()
        var manual: ManualCaptureFragment? = null
        until { manual = camera.supportFragmentManager.findFragmentById(R.id.container) as? ManualCaptureFragment; manual?.view != null }
        val binding = ManualCaptureFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(manual)
            as net.dorviria.component.upload_card.databinding.FragmentManualCaptureBinding
        until { binding.shutterButton.isEnabled }
        binding.shutterButton.performClick()
        until { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val result = shadowOf(camera).resultIntent.getParcelableExtra<net.dorviria.domain.capture.CameraResult>("KEY_CAMERA_RESULT")!!
        assertTrue(java.io.File(result.frontPath).exists() && !result.isSmartCaptureResult)
    }

    /** The own card's start date: its field opens the date picker, and the date picked there shows in the field. */
    @Test
    fun theOwnCardsStartDateIsPicked() {
        val settings = ownCardSettings(TestApp.logIn())
        val from = settings.findViewById<android.widget.TextView>(R.id.from_date)
        from.performClick()
        var picker: androidx.fragment.app.DialogFragment? = null
        until { picker = settings.supportFragmentManager.findFragmentByTag("from") as androidx.fragment.app.DialogFragment?; picker?.dialog?.isShowing == true }
        picker!!.dialog!!.findViewById<android.widget.DatePicker>(R.id.datePicker).updateDate(2019, 3, 1)
        (picker!!.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { from.text.contains("2019/04/01") }
    }
}
