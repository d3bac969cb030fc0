package net.dorviria.ui.settings

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.card.edit.ActionConsumer
import app.csvdownload.CsvDownloadStatus
import app.di.ComponentHolder
import app.export.CsvExportStore
import app.mypage.MyPageSettingsActions
import app.preferences.AppPreferences
import career.cards.TitledProfileItem.TitleKind
import net.dorviria.app.DeviceKeyStore
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadUrlFragment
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
import premium.PremiumStatus

/**
 * The my page's card data download row opens DirectSettingActivity, which shows a premium user the
 * CSV export's create screen; that moves on to the URL screen once the stored export status is
 * finished and the download's URL has been kept (CsvExportStore), and shows the URL its load stores.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class CsvDownloadSettingTest {

    @Test
    fun theDataDownloadRowOpensTheCsvExport() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyPageSettingsActions(host, ComponentHolder.getComponent().activityIntentResolver)
            .onAction(TitleKind.CardDataDownloadTitle(true))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DirectSettingActivity::class.java.name, intent.component!!.className)

        // A premium user gets the create screen (an unpaid one the promotion, CsvDownloadNonPremiumFragment).
        val component = ComponentHolder.getComponent()
        val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
        // The component and its preferences live on for the other tests: put the user status back after.
        val before = preferences.getUserStatus()
        preferences.setUserStatus(component.fileStorage.value.copy(premiumStatus = PremiumStatus.Premium.value))
        try {
            val activity = Robolectric.buildActivity(DirectSettingActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val manager = activity.supportFragmentManager
            assertTrue(manager.findFragmentById(R.id.activity_settings_content_frame) is CsvDownloadCreateFragment)

            preferences.setCsvDownloadStatus(CsvDownloadStatus(CsvDownloadStatus.Status.Finished, null))
            CsvExportStore(preferences).url = "https://example.com/export.csv"
            shadowOf(Looper.getMainLooper()).idle()
            val url = manager.findFragmentById(R.id.activity_settings_content_frame)
            assertTrue(url is CsvDownloadUrlFragment)
            // The URL screen shows the status its own load stores (DataSourceLoader's consumer).
            ActionConsumer.csvDownloadStatus(preferences)
                .accept(CsvDownloadStatus(CsvDownloadStatus.Status.Finished, "https://example.com/latest.csv"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("https://example.com/latest.csv", activity.findViewById<TextView>(R.id.fragment_csv_download_url_text).text.toString())
        } finally {
            preferences.setUserStatus(before)
            preferences.setCsvDownloadStatus(CsvDownloadStatus(CsvDownloadStatus.Status.None, null))
        }
    }
}
