package app.account

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import androidx.work.WorkManager
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.model5.RealmProvider
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Clears the state an earlier account may have left before a new sign-up (the pre-login screen
 * runs it on every create): the steps of the app's data reset (appreset.AppDataReset.clearAllData)
 * that need no more than the context — the background sync work, the notifications, the shared
 * preferences (keeping the install's UUID and the first-card search status, first start false),
 * the photo files — and the Realm data.
 */
class AuthRetryTask(
    override val scope: ScreenStateDispatcher,
    val context: Context,
    val realmProvider: RealmProvider
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = Single.fromCallable {
        WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync")
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        val pref = AppPreferences.providePreferences(context)
        val uuid = pref.getString(SharedKey.SHARED_KEY_UUID.name, "")
        val searchStatus = pref.getString(SharedKey.SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS.name, "")
        pref.edit().clear().commit()
        val editor = pref.edit()
        editor.putBoolean(SharedKey.SHARED_KEY_FIRST_START.name, false)
        if (!TextUtils.isEmpty(uuid)) editor.putString(SharedKey.SHARED_KEY_UUID.name, uuid)
        if (!TextUtils.isEmpty(searchStatus)) {
            editor.putString(SharedKey.SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS.name, searchStatus)
        }
        editor.commit()
        File(context.filesDir, "photos").deleteRecursively()
        realmProvider.clearAll()
    }
}
