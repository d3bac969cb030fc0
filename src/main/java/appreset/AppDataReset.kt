/*
 * Wipes the signed-in user's local state so the app returns to a near first-start condition.
 * Dependencies arrive by field injection, so every lateinit field must be set before clearAllData
 * runs, or Kotlin throws when it is read. clearAllData blocks the calling thread twice: while sync
 * or a service reports running, and while the push token is deleted. It then clears caches, the
 * account, preferences, cookies, photo files and database tables in order. Only the UUID and the
 * last card-search status survive the preference wipe.
 */
package appreset

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.work.WorkManager
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.image.glide.BitmapCache
import app.mapping.SkillTaggingsStorage
import app.net.ApiClient
import app.navigation3.NavigationIntents
import app.preferences.SharedKey
import app.view.PushMessagingService
import app.view.CrashlyticsUtils
import app.di.ComponentHolder
import app.preferences.AppPreferences
import com.android.volley.toolbox.DiskBasedCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import net.eightapp.R
import net.dorviria.net.account.EightNewAccountManager
import com.android.volley.RequestQueue
import useroption.BitmapCache as MyProfileIconCacheRepository
import app.sync4.ServiceRunningStatusRepository
import supply.Supplier

class AppDataReset(
    private val appContext: Context,
    private val dataContext: Context
) {

    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository
    @Inject
    lateinit var syncRepository: NavigationIntents
    @Inject
    lateinit var airshipUtil: PushMessagingService
    @Inject
    lateinit var databaseHelper: DatabaseProvider
    @Inject
    lateinit var userProvider: Supplier<ApiClient>
    @Inject
    lateinit var crashlyticsUtils: CrashlyticsUtils
    @Inject
    lateinit var bitmapCache: BitmapCache
    @Inject
    lateinit var diskBasedCache: DiskBasedCache
    @Inject
    lateinit var myProfileIconCacheRepository: MyProfileIconCacheRepository
    @Inject
    lateinit var skillTaggingsStorage: SkillTaggingsStorage
    @Inject
    lateinit var requestQueue: RequestQueue

    /**
     * Looked up once from dataContext when the object is built, and used only for the cancelAll
     * near the start of clearAllData.
     */
    private val notificationManager =
        dataContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Deletes depth-first: children go before their directory, because a non-empty directory
     * cannot be deleted. A null or missing root is a no-op. Anything that fails to delete is
     * marked with deleteOnExit instead of raising an error.
     */
    private fun deleteRecursively(root: File?) {
        root ?: return
        if (!root.exists()) {
            return
        }
        when (root.isFile) {
            true -> if (root.exists() && !root.delete()) {
                root.deleteOnExit()
            }
            else -> {
                // listFiles returns null on an I/O error, so orEmpty turns that into an empty
                // loop.
                for (child in root.listFiles().orEmpty()) {
                    deleteRecursively(child)
                }
                if (root.exists() && !root.delete()) {
                    root.deleteOnExit()
                }
            }
        }
    }

    /** Logout: stops the background sync timer, then clears the data (clearAllData). */
    fun reset(context: Context, backgroundSyncScheduler: BackgroundSyncScheduler) {
        backgroundSyncScheduler.cancelTimer()
        clearAllData()
    }

    /*
        データ消去処理
     */
    fun clearAllData() {
        // Background sync work is cancelled before the wait below, so the wait does not compete
        // with newly queued sync work.
        WorkManager.getInstance(appContext).cancelUniqueWork("BackgroundSync")
        notificationManager.cancelAll()
        // 実行中のサービスが終わるまで待つ（割り込まれたら待たずに進む）
        while (serviceRunningStatusRepository.isSyncRunning() || serviceRunningStatusRepository.isServiceRunning()) {
            try {
                // Polls every 3 seconds (3 * 1000 ms) with no upper limit, so the loop lasts as
                // long as either running flag stays true.
                Thread.sleep(3 * 1000)
            } catch (e: InterruptedException) {
                break
            }
        }

        // runBlocking holds this thread until token deletion completes. Only IOException is caught
        // and recorded; any other failure leaves clearAllData at this point.
        try {
            runBlocking {
                // 1.プッシュ通知を切る
                FirebaseMessaging.getInstance().deleteToken().await()
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        airshipUtil.initialize()
        val pref = AppPreferences.providePreferences(dataContext)
        // 2.キャッシュクリア
        requestQueue.cache.clear()
        // 3.AccountManagerからアカウントの情報消す
        EightNewAccountManager.getInstance(dataContext).removeAccount()
        // 4.共有プリファレンスを消す
        val uuid = pref.getString(SharedKey.SHARED_KEY_UUID.name, "")
        // Both values are read before the clear so they can be written back afterwards.
        val searchStatus = pref.getString(SharedKey.SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS.name, "")
        // commit writes synchronously, so the empty file exists before the rewrite below.
        pref.edit().clear().commit()
        val editor = AppPreferences.providePreferences(dataContext).edit()
        editor.putBoolean(SharedKey.SHARED_KEY_FIRST_START.name, false)
        // A missing UUID reads back as the default "", so nothing is stored and the key stays
        // absent.
        if (!TextUtils.isEmpty(uuid)) {
            editor.putString(SharedKey.SHARED_KEY_UUID.name, uuid)
        }
        if (!TextUtils.isEmpty(searchStatus)) {
            editor.putString(SharedKey.SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS.name, searchStatus)
        }
        editor.commit()
        // WebView のセッション情報削除
        CookieManager.getInstance().removeAllCookies(null)
        // 5.写真ファイルを消す
        deleteRecursively(File(dataContext.filesDir,"photos"))
        val db: SqlDatabase = databaseHelper.database
        // 6.DBのデータ消す
        try {
            // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
            // skipped and the finally block still ends the transaction.
            db.beginTransaction()
            db.delete("MEMOS", null, null)
            db.delete("LABELS", null, null)
            db.delete("LABELLING", null, null)
            db.delete("CARDS", null, null)
            db.delete("PERSONS", null, null)
            db.delete("PERSONFTS", null, null)
            db.delete("COMPANYFTS", null, null)
            db.delete("UNSENTACTIONLOGS", null, null)
            db.delete("PHOTODATA", null, null)
            db.delete("RECENTACCESS", null, null)
            db.delete("IMAGEMEMOS", null, null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // 7.依存性解消している場合は解除
        synchronized(ComponentHolder.context) {
            // Dropping the component under the ComponentHolder.context lock stops other holders of
            // that lock from seeing it half-cleared.
            ComponentHolder.component = null
        }

        // 送信途中の友達カードを削除
        WorkManager.getInstance(appContext).cancelAllWorkByTag("TAG_SEND_FRIEND_CARD_WORKER")
        // This local shadows the field and is fetched from appContext instead of dataContext.
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(appContext.resources.getInteger(R.integer.notification_id_send_friend_card))

        // メモリーキャッシュをクリア
        bitmapCache.lruCache.evictAll()

        // ネットワークキャッシュをクリア
        diskBasedCache.clear()

        // An empty list replaces whatever skill taggings the storage held.
        skillTaggingsStorage.accept(emptyList())

        myProfileIconCacheRepository.clear()

        // クラッシュレポートの個人情報クリア
        crashlyticsUtils.clearUserData()
    }

}
