/*
 * Starts the photo detail screen with a file photo URI and clicks its delete menu item. The test
 * expects the screen's result to be RESULT_FIRST_USER, whose value is 1.
 */
package net.dorviria.component.createPost.ui.photoDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The photo detail screen has an action bar to hold its delete item, and deleting answers 1. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CreatePostPhotoDetailActivityTest {

    @Test
    fun deleteFromTheActionBarFinishesWithResultOne() {
        // A file URI is enough here, because only the menu and the result are checked, not the
        // image.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreatePostPhotoDetailActivity::class.java)
            .putExtra("RECEIVE_KEY_PHOTO_URI", Uri.parse("file:///photo.jpg"))
        val activity = Robolectric.buildActivity(CreatePostPhotoDetailActivity::class.java, intent).setup().get()

        // Checked first, since the delete item lives in the action bar.
        assertNotNull(activity.supportActionBar)
        shadowOf(activity).clickMenuItem(R.id.menu_create_post_photo_detail_delete)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).resultCode)
    }
}
