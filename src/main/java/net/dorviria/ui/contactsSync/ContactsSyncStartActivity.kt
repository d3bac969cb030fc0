/*
 * Starts or deletes contacts sync according to the SyncType extra on its intent, then finishes at
 * once with an OK or CANCELED result. If the sync service is already running, it only shows a
 * toast and cancels. Otherwise, if the feature gate allows it, it enables contacts sync on the
 * account and starts or stops the chat callbacks service. If neither holds, it just cancels.
 * Dependencies are filled by hand from the component holder before any of this runs.
 */
package net.dorviria.ui.contactsSync

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import app.view.AccountHelper
import app.view.ReleaseFeatureGate

import app.navigation3.ChatCallbacks

import javax.inject.Inject

import net.eightapp.R

import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.net.account.EightNewAccountManager

import app.di.ComponentHolder

import app.sync4.ServiceRunningStatusRepository

/**
 * 連絡先同期の開始または削除を要求して、すぐに終了する
 */
class ContactsSyncStartActivity : EightBaseActivity() {

    @Inject
    lateinit var serviceInteResolver: ChatCallbacks

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var feature: ReleaseFeatureGate

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    companion object {
        /**
         * Extra key under which createIntent stores the SyncType.
         */
        private const val RECEIVE_KEY_SYNC_TYPE = "RECEIVE_KEY_SYNC_TYPE"

        @JvmStatic
        fun newIntentForSyncAll(context: Context): Intent = createIntent(context, SyncType.ALL)

        @JvmStatic
        fun newIntentForDeleteAll(context: Context): Intent = createIntent(context, SyncType.DELETE)

        @JvmStatic
        private fun newIntent(context: Context, syncType: SyncType): Intent = createIntent(context, syncType)

        /**
         * SyncType is an enum and therefore Serializable, so it can travel as a serializable
         * extra.
         */
        fun createIntent(context: Context, syncType: SyncType): Intent =
            Intent(context, ContactsSyncStartActivity::class.java).apply {
                putExtra(RECEIVE_KEY_SYNC_TYPE, syncType)
            }

        /**
         * Defines the type of sync operation. this activity support only two options.
         */
        enum class SyncType {
            ALL,
            DELETE
        }
    }

    /**
     * Read only on first use; a missing extra makes the non-null cast throw, so intents must come
     * from createIntent.
     */
    private val syncType by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SYNC_TYPE) as SyncType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectFromAppComponent()

        when {
            // Checked first, so nothing is started or stopped while a sync is running.
            serviceRunningStatusRepository.isServiceRunning() -> {
                val messageId = when (syncType) {
                    SyncType.ALL -> R.string.v8_fragment_setting_contact_sync_enable_during_syncing
                    SyncType.DELETE -> R.string.v8_fragment_setting_contact_sync_disable_during_syncing
                }
                val message = getString(messageId)

                // The toast is posted to the main looper, so it is shown after onCreate has
                // returned.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
                setResult(Activity.RESULT_CANCELED)
            }
            feature.isUpdateInfoNeeded -> {
                // Set to true for both ALL and DELETE before the service is told to start or stop.
                AccountHelper.setContactsSyncEnabled(accountManager, true)

                when (syncType) {
                    SyncType.ALL -> serviceInteResolver.onStart()
                    SyncType.DELETE -> serviceInteResolver.onStop()
                }

                setResult(Activity.RESULT_OK)
            }
            else -> setResult(Activity.RESULT_CANCELED)
        }

        // The activity always finishes here, whatever the branch.
        finish()
    }
}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen the own profile, the account manager, the feature gate, the sync service status and
 * the service intents.
 */
private fun ContactsSyncStartActivity.injectFromAppComponent() {
    // Each call builds a new MyProfile on a new CardRepository, whose display-card condition
    // repository gets its own AppPreferences.
    val component = ComponentHolder.getComponent()
    myProfile = MyProfile(
        component.personDao(),
        card.view.CardRepository(
            component.cardSqliteDataSource(),
            displaycard.DisplayCardConditionRepository(
                app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
            ),
            component.realmProvider()
        )
    )
    accountManager = component.accountManager
    feature = component.navigator
    // The running status comes from a SyncStatusChecker over this activity and the chat callbacks.
    serviceRunningStatusRepository = app.sync4.SyncStatusChecker(this, component.chatCallbacks)
    serviceInteResolver = component.chatCallbacks
}
