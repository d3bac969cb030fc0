package net.dorviria.component.myPage.ui.settings

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.DeviceKeyStore
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The two settings lists of my page lay out their rows: the my page settings list (its first row,
 * the card's birth date and sex) and the other settings list (its premium section title first).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SettingsListRowsTest {

    @Test
    fun theMyPageSettingsListShowsItsRows() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MyPageSettingsActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val first = activity.findViewById<RecyclerView>(R.id.setting_list).getChildAt(0)
        assertEquals(activity.getString(R.string.profile_item_card_birth_date_sex), first.findViewById<TextView>(R.id.setting_title).text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theOtherSettingsListShowsItsRows() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val first = activity.findViewById<RecyclerView>(R.id.settingList).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.other_settings_title_premium_string), first.text.toString())
        controller.pause().stop().destroy()
    }
}
