package net.dorviria.component.myPage.ui.settings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import app.mypage.MyPageSettingsActions
import career.cards.TitledProfileItem.TitleKind
import connection.SettingsItem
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
 * The my page settings' "other settings" row opens SettingsActivity, which shows the other settings
 * list (OtherSettingsFragment, injected by OtherSettingsInjection): a user without a premium
 * contract gets the premium promotion row, and the list ends with logout and erasing all data.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class SettingsActivityTest {

    @Test
    fun theOtherSettingsRowOpensTheOtherSettingsList() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        MyPageSettingsActions(settings, ComponentHolder.getComponent().activityIntentResolver).onAction(TitleKind.OtherTitle())
        assertEquals(SettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as OtherSettingsFragment
        val items = fragment.store.toList()
        assertEquals(SettingsItem.RowItem.UnregisteredContractStatusItem, items[1])
        assertTrue(items[items.size - 2] is SettingsItem.ActionItem.Logout)
        assertEquals(SettingsItem.ActionItem.Delete(false), items.last())
        assertEquals(items.size, settings.findViewById<RecyclerView>(R.id.settingList).adapter!!.itemCount)
    }
}
