package net.dorviria.component.upload_card.ui.capture

import android.app.Activity
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.CardCamera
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
 * Scanning a friend's card: the main screen's camera tab opens the camera; in quick scan the card
 * held up to it is found in the preview, the shutter takes its picture, and the scanned-card list
 * that opens sends it, so that the server keeps the card with its image; the main screen then opens
 * on the contacts. In continuous scan the shutter's card is stored and the preview button lists it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], instrumentedPackages = ["net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity"],
    shadows = [CardCamera.PictureCamera::class, CardCamera.Detector::class, CardCamera.Processor::class,
        CardCamera.Images::class, CardCamera.ImageUtils::class, CardCamera.Reference::class])
class CardCaptureJobsTest {
    @After
    fun reset() = TestApp.reset()

    /** Runs the main looper on, delayed work too, until [done] (bounded). */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 150) {
            if (done()) return
            TestApp.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        throw AssertionError("timed out")
    }

    /** The screen of [cls] that [from] started, brought up. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var next: android.content.Intent? = null
        until { next = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }; next != null }
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /** Logged in, the main screen's camera tab opens the camera on that scan mode, a card held up to it. */
    private fun cameraOn(mode: Int): CameraActivity {
        val main = TestApp.logIn()
        QrCamera.install()
        CardCamera.picture = CardCamera.card()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_camera
        val camera = opened(main, CameraActivity::class.java)
        camera.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = mode
        CardCamera.showPreview(camera.findViewById<SurfaceView>(R.id.surfaceView))
        CardCamera.holdUp(camera.cameraManager.camera.get()!!)
        return camera
    }

    @Test
    fun aCardScannedInQuickScanIsSentToTheServer() {
        val camera = cameraOn(R.id.quick_scan)
        val shutter = ((camera.supportFragmentManager.findFragmentById(R.id.container) as QuickScanFragment).view as ViewGroup).getChildAt(2)
        until { shutter.isEnabled }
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
    }

    @Test
    fun aCardShotInContinuousScanIsListed() {
        val camera = cameraOn(R.id.sequential_scan)
        val fragment = camera.supportFragmentManager.findFragmentById(R.id.container) as SequentialScanFragment
        val binding = SequentialScanFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
            as net.dorviria.component.upload_card.databinding.FragmentSequentialScanBinding
        binding.shutterButton.performClick()
        val cards = camera.photoDataStoreFactory.photoListFor(net.dorviria.datasource.sqlite.Card.CardKind.Friend)
        until { cards.size > 0 }
        binding.previewButton.performClick()
        opened(camera, SequentialFenbeRaListActivity::class.java)
    }
}
