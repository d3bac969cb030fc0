package app.account

import android.content.ContentValues
import android.content.Context
import api.client.ApiProvider
import api.client.RegistrationApi
import app.action3.AppsFlyerIdTask
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.environment.EnvironmentConfig
import app.preferences.AppPreferences
import app.view.NotificationHelper2
import app.view.PushMessagingService
import com.appsflyer.AppsFlyerLib
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import home.card.DisplayFlag
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import net.dorviria.common.utils.AllSync
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.net.account.EightNewAccountManager
import net.eightapp.R
import usecase.PostSmartDeviceUseCase

/**
 * Signs a new (temporary) user up from the pre-login screen and sets the account up: the
 * registration answers the OAuth tokens and the user's person id; the tokens go into the account
 * manager, the person id into the preferences and a profile row of PERSONS, the crash reports and
 * AppsFlyer get the id; then the device is posted for push messages (the notification version
 * saved), the AppsFlyer id sent, the tutorial flagged to be shown, and the first all-sync run;
 * the user status is loaded again with the new session, as the password login loads it.
 *
 * The terms (kiyaku) version and the language the registration needs are named nowhere in the
 * tree: the language is the device's, the terms version [KIYAKU_VERSION].
 */
internal class SignInAndSyncUseCase(
    override val scope: ScreenStateDispatcher,
    val context: Context,
    val registrationApi: ApiProvider<RegistrationApi>,
    val environmentConfig: EnvironmentConfig,
    val personDao: PersonDao,
    val pushMessagingService: PushMessagingService,
    val actionLogger: ActionLogger,
    val appsFlyerIdTask: AppsFlyerIdTask,
    val postSmartDeviceUseCase: PostSmartDeviceUseCase,
    val passwordLoginUseCase: PasswordLoginUseCase,
    val preferences: AppPreferences,
    val allSync: AllSync,
    val displayFlag: DisplayFlag
) : TwoArgUseCase<String, String, Unit> {

    override fun getSingle(mailAddress: String, password: String): Single<Unit> =
        registrationApi.get()
            .createRegistration(
                mailAddress,
                password,
                password,
                KIYAKU_VERSION,
                1,
                Locale.getDefault().language,
                environmentConfig.oAuthId,
                environmentConfig.oAuthKey
            )
            .map { node ->
                saveAccount(node)
                val notificationVersion = context.resources.getInteger(R.integer.fcm_notification_version)
                postSmartDeviceUseCase.execute(notificationVersion)
                preferences.lastSendingNotificationVersion = notificationVersion
                appsFlyerIdTask.execute()
                displayFlag.setShown(false)
                allSync.runSync(false, NO_PROGRESS)
                passwordLoginUseCase.userStatusSynchronizer.reset()
                Unit
            }

    /** The response's tokens, person id and profile row; empty tokens fail before anything is saved. */
    private fun saveAccount(node: JsonNode) {
        val oauth = node.get("oauth")
        val accessToken = oauth.get("access_token").asText()
        val refreshToken = oauth.get("refresh_token").asText()
        if (accessToken.isEmpty() || refreshToken.isEmpty()) {
            throw IllegalStateException("token is empty")
        }
        EightNewAccountManager.getInstance(context).saveAccount("Eight", accessToken, refreshToken)
        val personId = node.get("eight_user").get("person_id").asLong()
        preferences.personId = personId
        val database = personDao.databaseHelper.database
        val values = ContentValues()
        values.put("PERSON_ID", personId)
        values.put("PERSON_KIND", SQLitePerson.PersonKind.Profile.value)
        values.put("FIRST_CARD_ENTRY_STATUS", 10)
        values.put("PREMIUM_STATUS", 1)
        try {
            database.beginTransaction()
            database.insert("PERSONS", values)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        FirebaseCrashlytics.getInstance().setUserId(personId.toString())
        if (context.getString(R.string.apps_flyer_dev_key).isNotEmpty()) {
            AppsFlyerLib.getInstance().setCustomerUserId(personId.toString())
        }
        NotificationHelper2.logAppsFlyerEvent(context, "user_registration")
    }

    companion object {
        /** The version of the terms of use the user agrees to on the pre-login screen. */
        const val KIYAKU_VERSION = 1

        private val NO_PROGRESS = object : AllSync.ProgressListener {
            override fun reportProgress(percent: Int) = Unit
        }
    }
}
