package net.dorviria.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.settings.DataAccessPurpose
import app.contacts2.SharedPreferencesFlag
import app.di.ComponentHolder
import app.preferences.AppPreferences
import contactsync.ContactsSyncSettingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import net.eightapp.R
import premium.PremiumStatusStore

/**
 * Opens one data-access setting directly (AppIntentRouter.newDirectSettingIntent, the my page's
 * settings rows) and shows the name of the setting it is opened for. The external services add the
 * Nikkei account link (NikkeiUseCase.isConnected, NikkeiWebViewActivity's sign-in). The card data
 * download hosts the CSV export's screens in R.id.activity_settings_content_frame:
 * CsvDownloadCreateFragment for a premium user, else CsvDownloadNonPremiumFragment (the premium
 * promotion); the other graph gave this screen the user's premium status store for that. The
 * contacts sync shows its two items (contactsync.ContactsSyncSettingView): a choice is saved and
 * the sync, or the removal of the synced contacts, started (ContactsSyncStartActivity).
 */
class DirectSettingActivity : AppCompatActivity() {

    lateinit var premiumStatusStore: PremiumStatusStore

    private val disposables = CompositeDisposable()

    private var contactsSyncSettingView: ContactsSyncSettingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direct_setting)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val item = intent.getSerializableExtra(RECEIVE_KEY_SETTING_ITEM) as? DataAccessPurpose
        findViewById<TextView>(R.id.direct_setting_title).setText(
            when (item) {
                DataAccessPurpose.EXTERNAL_SERVICE -> R.string.direct_setting_external_service
                DataAccessPurpose.DATA_DOWNLOAD -> R.string.direct_setting_data_download
                DataAccessPurpose.CONTACTS_SYNC -> R.string.direct_setting_contacts_sync
                null -> R.string.direct_setting_title
            }
        )
        val component = ComponentHolder.getComponent()
        premiumStatusStore = datasource.DataSourceFactory(component.fileStorage, component.personDao())
            .create(premium.PersonDaoKind.USER_STATUS)
        if (item == DataAccessPurpose.DATA_DOWNLOAD && savedInstanceState == null) {
            val fragment = if (premiumStatusStore.getValue().isPremium) {
                CsvDownloadCreateFragment()
            } else {
                CsvDownloadNonPremiumFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_settings_content_frame, fragment, fragment::class.java.name)
                .commit()
        }
        if (item == DataAccessPurpose.CONTACTS_SYNC) showContactsSyncSetting(AppPreferences(component.sharedPreferences, component.syncManager))
    }

    private fun showContactsSyncSetting(preferences: AppPreferences) {
        findViewById<View>(R.id.contacts_sync_setting).visibility = View.VISIBLE
        contactsSyncSettingView = ContactsSyncSettingView(window.decorView, SharedPreferencesFlag(preferences), object : ContactsSyncSettingView.ContactsSyncActions {
            override fun setSyncEnabled(enabled: Boolean) {
                preferences.updateContactsSyncEnabled(enabled)
                val context = this@DirectSettingActivity
                startActivity(if (enabled) ContactsSyncStartActivity.newIntentForSyncAll(context) else ContactsSyncStartActivity.newIntentForDeleteAll(context))
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (intent.getSerializableExtra(RECEIVE_KEY_SETTING_ITEM) == DataAccessPurpose.EXTERNAL_SERVICE) showNikkeiLink()
    }

    /** Shown linked, or as a button that opens the Nikkei ID sign-in page; checked on each start of the screen. */
    private fun showNikkeiLink() {
        val button = findViewById<Button>(R.id.nikkei_link_button)
        button.setOnClickListener { startActivity(NikkeiWebViewActivity.newIntentForPreConnection(this)) }
        disposables.add(ComponentHolder.getComponent().nikkeiUseCase().isConnected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ linked ->
                button.visibility = View.VISIBLE
                button.isEnabled = !linked
                button.setText(if (linked) R.string.nikkei_linked else R.string.nikkei_link_button)
            }, { }))
    }

    override fun onDestroy() {
        disposables.dispose()
        contactsSyncSettingView?.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The key AppIntentRouter puts the DataAccessPurpose under. */
        const val RECEIVE_KEY_SETTING_ITEM = "RECEIVE_KEY_SETTING_ITEM"
    }
}
