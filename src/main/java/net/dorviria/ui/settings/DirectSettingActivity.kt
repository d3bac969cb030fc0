package net.dorviria.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.account.settings.DataAccessPurpose
import app.contacts2.SharedPreferencesFlag
import app.di.ComponentHolder
import app.preferences.AppPreferences
import contactsync.ContactsSyncSettingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.common.ui.fragments.PermissionRequestFragment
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
 * contacts sync shows its two items (contactsync.ContactsSyncSettingView): a choice asks for the
 * contacts permission (PermissionRequestFragment.startFragmentForContactsSetting), then starts the
 * sync, or the removal of the synced contacts (ContactsSyncStartActivity), and is saved when that
 * screen answers RESULT_OK.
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
                val context = this@DirectSettingActivity
                val target = supportFragmentManager.findFragmentByTag(CONTACTS_SYNC_RESULT_TAG)
                    ?: ContactsSyncResult().also { supportFragmentManager.beginTransaction().add(it, CONTACTS_SYNC_RESULT_TAG).commitNow() }
                PermissionRequestFragment.startFragmentForContactsSetting(
                    if (enabled) ContactsSyncStartActivity.newIntentForSyncAll(context) else ContactsSyncStartActivity.newIntentForDeleteAll(context),
                    target, if (enabled) REQUEST_CODE_SYNC_ALL else REQUEST_CODE_DELETE_ALL
                )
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

    /**
     * The target of the contacts permission request, which hands it ContactsSyncStartActivity's
     * answer: the setting follows a RESULT_OK (a refusal while a sync runs leaves it as it was).
     */
    class ContactsSyncResult : Fragment() {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val component = ComponentHolder.getComponent()
            if (resultCode == Activity.RESULT_OK) AppPreferences(component.sharedPreferences, component.syncManager).updateContactsSyncEnabled(requestCode == REQUEST_CODE_SYNC_ALL)
        }
    }

    companion object {
        /** The key AppIntentRouter puts the DataAccessPurpose under. */
        const val RECEIVE_KEY_SETTING_ITEM = "RECEIVE_KEY_SETTING_ITEM"
        private const val CONTACTS_SYNC_RESULT_TAG = "CONTACTS_SYNC_RESULT"
        private const val REQUEST_CODE_SYNC_ALL = 1
        private const val REQUEST_CODE_DELETE_ALL = 2
    }
}
