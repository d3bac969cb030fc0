/*
 * Checks the unsent card detail screen under a plain Application, so no app-level setup runs. A
 * PhotoData passed under RECEIVE_KEY_PHOTO_DATA is shown on the screen. An intent without that
 * extra makes the activity finish during setup.
 */
package net.dorviria.component.upload_card.ui.capture

import android.content.Intent
import android.view.View
import android.widget.ImageView
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The unsent card screen shows the photo it is given and closes without one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UnsentCardDetailActivityTest {

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), UnsentCardDetailActivity::class.java)

    @Test
    fun singleSidedPhotoHidesTheBack() {
        // This is a friend card with only a front path, and that path points at no file. Only
        // visibility is checked, so the missing image does not matter.
        val photo = PhotoData("p1", false, Card.CardKind.Friend, "/nonexistent/front.jpg", shouldInvite = false)
        val activity = Robolectric.buildActivity(UnsentCardDetailActivity::class.java, intent().putExtra("RECEIVE_KEY_PHOTO_DATA", photo))
            .setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(R.id.front_card_image).visibility)
        // The back must be GONE, not merely INVISIBLE, so it takes no space next to the front.
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.back_card_image).visibility)
    }

    @Test
    fun withoutAPhotoTheScreenCloses() {
        // Even without the extra, setup() runs the whole start lifecycle, and finishing is checked
        // right after it.
        val activity = Robolectric.buildActivity(UnsentCardDetailActivity::class.java, intent()).setup().get()

        assertTrue(activity.isFinishing)
    }
}
