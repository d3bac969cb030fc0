package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.os.Looper
import android.view.View
import app.di.ComponentHolder
import app.preferences.SharedKey
import net.dorviria.app.DeviceKeyStore
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The scout message setting (my page settings): its screen shows the row with the stored choice and
 * opens the choice screen from it; the choice screen marks the stored choice.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ScoutMessageScreensTest {

    private fun storeChoice(value: Int) {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        ComponentHolder.getComponent().sharedPreferences.edit().putInt(SharedKey.SHARED_KEY_RECEIVE_SCOUT_MESSAGE_STATE.name, value).commit()
    }

    @Test
    fun theRowShowsTheChoiceAndOpensTheChoiceScreen() {
        storeChoice(1)
        val controller = Robolectric.buildActivity(ScoutMessageActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.scout_message_setting_receive), activity.findViewById<android.widget.TextView>(R.id.scout_message_item_value).text.toString())
        activity.findViewById<View>(R.id.scout_message_item).performClick()
        assertEquals(ScoutMessageSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun theChoiceScreenMarksTheStoredChoice() {
        storeChoice(0)
        val controller = Robolectric.buildActivity(ScoutMessageSettingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<View>(R.id.scout_message_setting_item_reject).isSelected)
        controller.pause().stop().destroy()
    }
}
