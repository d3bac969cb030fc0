package net.dorviria.component.personDetail.ui.editCardInfo

import android.content.ContentValues
import android.os.Looper
import android.widget.EditText
import app.di.ComponentHolder
import app.profile.card.EmailAuthAction
import app.profile.card.ProfileKind
import com.github.chrisbanes.photoview.PhotoView
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.card.CardId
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
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A friend's card opens for editing (PersonDetailInjection): the stored card is loaded into the
 * editing storage off the main thread, and the screen binds its fields and requests the card images
 * on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class EditCardInfoActivityTest {
    @Test
    fun theStoredFriendCardIsBoundForEditing() {
        DeviceKeyStore.install()
        val application = RuntimeEnvironment.getApplication()
        val values = ContentValues()
        for (column in listOf("FRONT_FULL_NAME_READING", "FRONT_EMAIL", "FRONT_COMPANY_NAME", "FRONT_COMPANY_NAME_READING",
                "FRONT_DEPARTMENT", "FRONT_TITLE", "FRONT_POSTAL_CODE", "FRONT_ADDRESS", "FRONT_COMPANY_PHONE_NUMBER",
                "FRONT_DEPARTMENT_NUMBER", "FRONT_DIRECT_LINE_NUMBER", "FRONT_COMPANY_FAX_NUMBER", "FRONT_MOBILE_PHONE_NUMBER",
                "CARRIER_DATE_FROM", "CARRIER_DATE_TO", "NAME_SORT_TEXT", "COMPANY_ID", "CREATED_AT", "UPDATED_AT")) {
            values.put(column, "")
        }
        values.put("PERSON_ID", 9007)
        values.put("CARD_ID", 900701)
        values.put("CARD_KIND", 3)
        values.put("FRONT_FULL_NAME", "Taro Yamada")
        values.put("FRONT_URL1", "https://acme.example.com")
        values.put("DISPLAY_ORDER", 1)
        values.put("ENTRY_STATUS", 40)
        values.put("JOB_STATUS", "current_job")
        ComponentHolder.getComponent().notificationHelper.openDatabase().insert("CARDS", values)

        val intent = EditCardInfoActivity.newIntent(application, CardId(900701), ProfileKind.FRIEND, EmailAuthAction.NONE)
        val controller = Robolectric.buildActivity(EditCardInfoActivity::class.java, intent).setup()
        val activity = controller.get()
        val front = activity.findViewById<PhotoView>(R.id.card_edit_image_front)
        var waited = 0
        while (front.tag == null && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNotNull(front.tag)
        assertEquals("Taro Yamada", activity.findViewById<EditText>(R.id.card_name_edit).text.toString())
        assertEquals("https://acme.example.com", activity.findViewById<EditText>(R.id.card_url_edit).text.toString())
        controller.pause().stop().destroy()
    }
}
