/*
 * Bound service that exposes ContactsSyncAdapter's binder to the Android sync framework. onCreate
 * copies the adapter's four dependencies from ComponentHolder's component into lateinit fields.
 * The adapter is built lazily on the first onBind, and the framework calls onCreate before onBind,
 * so those fields are already set by then. The companion's requestSync asks the framework to run a
 * sync of a given SyncType for one person.
 */
package net.dorviria.component.services.contactsSync

import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.view.ReleaseFeatureGate
import app.di.ComponentHolder
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.net.account.EightNewAccountManager
import app.contacts.sync.ContactsSyncAdapter

/**
 * クライアントコンタクト同期サービスクラス。
 */
class ContactsSyncService : Service() {

    internal lateinit var personDao: PersonDao

    internal lateinit var accountManager: EightNewAccountManager

    internal lateinit var feature: ReleaseFeatureGate

    internal lateinit var activityIntentResolver: NavigationIntents

    /**
     * Lazy so construction waits until onBind; building the adapter before onCreate assigned the
     * fields would throw UninitializedPropertyAccessException.
     */
    private val syncAdapter: ContactsSyncAdapter by lazy {
        ContactsSyncAdapter(this, personDao, accountManager, feature, activityIntentResolver)
    }

    /**
     * バインダ取得処理。
     * システムは、このメソッドを呼び出して同期アダプタのインタフェースを取得します。
     *
     * @return 同期アダプタインタフェース.
     */
    override fun onBind(intent: Intent?): IBinder = syncAdapter.syncAdapterBinder

    /**
     * サービス作成時処理。
     * コンポーネントインジェクション処理を行います。
     */
    override fun onCreate() {
        super.onCreate()
        // Fields are assigned by hand from the component rather than through @Inject, and this
        // must happen before any onBind.
        val component = ComponentHolder.getComponent()
        personDao = component.sqliteCardDataSource
        accountManager = component.accountManager
        feature = component.navigator
        activityIntentResolver = component.activityIntentResolver
    }

    companion object {
        /**
         * コンタクト同期要求処理。
         * 要求引数に渡した人物IDのコンタクトを同期します。
         *
         * @param context    コンテキスト.
         * @param syncType   同期タイプ.
         * @param personId   同期を行いたい人物ID.
         */
        fun requestSync(context: Context, syncType: SyncType, personId: Long) {
            val contentAuthority = context.getString(R.string.contacts_sync_content_authority)
            // The sync runs against the account EightNewAccountManager reports, under the content
            // authority taken from resources.
            val account = EightNewAccountManager.getInstance(context).account
            // syncType and personId are packed into the extras Bundle passed with the sync
            // request.
            val args = ContactsSyncAdapter.Companion.makeSyncArgs(syncType, personId)
            ContentResolver.requestSync(account, contentAuthority, args)
        }
    }

    /**
     * 連絡先同期種別。
     */
    enum class SyncType constructor(
        val type: Int
    ) {
        /** 通常の同期.  */
        SYNC_ALL(1),
        /** 指定の相手のみの同期.  */
        SYNC_SINGLE(2),
        /** 全てのコンタクト削除.  */
        DELETE_ALL(3);

        companion object
    }
}
