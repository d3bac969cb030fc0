/*
 * Opens the redirect activity with a view intent built from a query string and checks which of two
 * outcomes it reaches. Either it finishes after starting a form activity whose URL carries the
 * link's parameters plus a user id, or it shows an error dialog with a given message. The open
 * helper idles the test app until one outcome appears, so each test reads a settled activity.
 */
package net.dorviria.component_smart_entry

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.dorviria.app.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A smart entry link opened in the app: the service's entry form opens, with the link's parameters. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DradeNorRedirectActivityTest {
    @After
    fun reset() = TestApp.reset()

    private fun open(query: String): DradeNorRedirectActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dorviria://smart_entry/services?$query"))
        val activity = Robolectric.buildActivity(DradeNorRedirectActivity::class.java, intent).setup().get()
        // The loop allows up to 300 idle rounds; if neither outcome comes, the activity is
        // returned as it is and the assertions below fail.
        for (i in 0 until 300) {
            if (activity.isFinishing || error(activity) != null) break
            TestApp.idle()
        }
        return activity
    }

    /**
     * The lookup returns null while no error dialog is shown, which the loop above uses as its
     * signal to keep waiting.
     */
    private fun error(activity: DradeNorRedirectActivity) =
        activity.supportFragmentManager.findFragmentByTag("DIALOG_TAG_ERROR_OCCURRED") as DialogFragment?

    @Test
    fun theLinkOpensTheEntryForm() {
        TestApp.logIn()
        val activity = open("service=expo2024&booth=12")
        assertTrue(activity.isFinishing)
        val form = shadowOf(activity).nextStartedActivity
        // service=expo2024 becomes the form path /forms/expo2024, booth=12 is kept, and user_id=1
        // is appended after it.
        assertEquals("https://form-service.example/forms/expo2024?booth=12&user_id=1", form.dataString)
    }

    @Test
    fun aClosedOrUnknownFormShowsItsError() {
        TestApp.logIn()
        // Each pass opens a fresh activity under the same login and reads the text from the
        // dialog's standard message view.
        for ((service, message) in listOf("seminar2023" to "This entry form is closed.", "nope" to "This entry form does not exist.")) {
            val dialog = error(open("service=$service"))!!
            assertEquals(message, dialog.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        }
    }
}
