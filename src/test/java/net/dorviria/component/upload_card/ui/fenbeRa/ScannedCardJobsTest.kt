/*
 * Runs whole friend-card scan flows on the CardCamera shadows and the in-process Server, whose
 * tables the assertions read. The quick scan test shoots a card, opens its row's detail and goes
 * back, then sends it and expects the contacts screen. The continuous scan test checks that the
 * last shot card opens as unsent. Each step waits through until and opened rather than fixed
 * delays, and TestApp is reset after every test.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.CardCamera
import net.dorviria.app.CardCamera.cameraOn
import net.dorviria.app.CardCamera.opened
import net.dorviria.app.CardCamera.until
import net.dorviria.app.QrCamera
import net.dorviria.app.TestApp
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanFragment
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.widget.ImageView
import net.dorviria.component.upload_card.databinding.FragmentSequentialScanBinding
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanFragment
import net.dorviria.datasource.sqlite.Card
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
 * A card scanned in quick scan (a user in Japan): the quick list of recognised cards that opens
 * shows its row, the row opens the card's detail, back on the list the card is sent, the server
 * keeps it with its recognition and the contacts open. In continuous scan
 * the preview button (the last card's image) shows that card, not yet sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], instrumentedPackages = ["net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity"],
    shadows = [CardCamera.PictureCamera::class, CardCamera.Detector::class, CardCamera.Processor::class,
        CardCamera.Images::class, CardCamera.ImageUtils::class, CardCamera.Reference::class])
class ScannedCardJobsTest {
    @After
    fun reset() = TestApp.reset()

    /**
     * Returns the first laid-out row that match accepts. Each position is scrolled to, and the
     * list is measured and laid out by hand at 1080x1920 so that findViewHolderForAdapterPosition
     * can return a holder. The search makes up to 300 passes with an idle between them, then fails
     * with no row.
     */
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
        throw AssertionError("no row")
    }

    @Test
    fun aQuickScannedCardShowsItsDetailAndIsSent() {
        val camera = cameraOn(R.id.quick_scan)
        // the user's status (a user in Japan), as the app loads it on coming to the foreground
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.executeBlocking()
        // The shutter is taken as the quick scan view's third child. It is clicked only once it is
        // enabled.
        val shutter = ((camera.supportFragmentManager.findFragmentById(R.id.container) as QuickScanFragment).view as ViewGroup).getChildAt(2)
        until { shutter.isEnabled }
        shutter.performClick()

        // the card, recognised (link-checked), opens the quick scan's list
        val list = opened(camera, QuickFenbeRaListActivity::class.java)
        val cards = list.findViewById<RecyclerView>(R.id.card_list)
        row(cards) { it as? QuickFenbeRaViewHolder }.view.performClick()
        val detail = opened(list, FenbeRaDetailActivity::class.java)
        val items = detail.findViewById<RecyclerView>(R.id.list)
        // The detail must have filled its list before the home button closes it and control
        // returns to the list.
        until { (items.adapter?.itemCount ?: 0) > 0 }
        shadowOf(detail).clickMenuItem(android.R.id.home)
        until { detail.isFinishing }

        val state = Server.start().state
        // Counting the rows before the send lets the wait below spot the new card, whatever rows
        // earlier steps left behind.
        val before = state.table("friend_cards").size()
        list.findViewById<View>(R.id.add_contacts_button).performClick()
        until { state.table("friend_cards").size() > before }
        val card = state.table("friend_cards").last()
        assertEquals(101L, card.path("person_id").asLong())
        // This ties the sent card to recognition: its object_person_id must equal person_id on the
        // last ocr_result_cards row.
        assertEquals(state.table("ocr_result_cards").last().path("person_id"), card.path("object_person_id"))
        // the contacts open
        val main = opened(list, net.dorviria.component.main.ui.main.MainActivity::class.java)
        assertTrue(main.intent.getParcelableExtra<android.os.Parcelable>("INITIAL_VIEW") is net.dorviria.domain.main.MainActivityInitialViewKind.Contacts)
    }

    @Test
    fun theLastCardShotInContinuousScanShowsUnsent() {
        val camera = cameraOn(R.id.sequential_scan)
        val fragment = camera.supportFragmentManager.findFragmentById(R.id.container) as SequentialScanFragment
        val binding = SequentialScanFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
            as FragmentSequentialScanBinding
        binding.shutterButton.performClick()
        val cards = camera.photoDataStoreFactory.photoListFor(Card.CardKind.Friend)
        // The shot is stored in the background, so the friend photo list is polled until it holds
        // a card before the preview button is pressed.
        until { cards.size > 0 }
        binding.previewButton.performClick()
        val unsent = opened(camera, UnsentCardDetailActivity::class.java)
        assertNotNull(unsent.findViewById<ImageView>(R.id.front_card_image).drawable)
        // The shot gives only a front, so the front view must hold a drawable and the back view
        // must be GONE.
        assertEquals(View.GONE, unsent.findViewById<View>(R.id.back_card_image).visibility)
    }
}
