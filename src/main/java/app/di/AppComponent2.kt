package app.di

import android.content.Context
import android.content.SharedPreferences
import app.account.AccountProvider
import app.analytics.Analytics
import app.cards3.CardUpdateSyncObserver
import app.database.DatabaseProvider
import app.deeplink.NetworkClient
import app.dispatch5.ScreenStateDispatcher
import app.environment.EnvironmentConfig
import app.environment.EnvironmentConfigProvider
import welrerio.exchange.ExchangeView
import app.image.glide.BitmapCache
import app.keystore.KeyPackageSource
import app.model5.RealmProvider
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import app.net.ApiHeaders
import app.profile.birthdate.BirthDateSaveState
import app.push.PushManager
import app.session.SessionStore
import app.sqlite.DatabaseHolder
import app.sqlite.FullTextSearch
import app.sqlite.ZalmeVoDao
import app.sqlite.LabelDao
import app.sqlite.MemoStore
import app.sqlite.PersonDaoHolder
import app.sqlite.PersonLabelStore
import app.sqlite.PhotoDataStore
import app.sqlite.RecentAccessStore
import app.sync.SyncManager
import app.ui.exchange.OnlineCytaTiaStatusHolder
import app.userstatus.UserStatusRepository
import app.view.PushMessagingService
import app.view.ReleaseFeatureGate
import app.webview.RequestDelayer
import callback2.Callback
import career.education.EducationalRecordEditor
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.ImageLoader
import counter.OneCounter
import display.DefaultDisplayState
import home.card.HomeTabHolder
import io.realm.Realm
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.net.account.EightNewAccountManager

/**
 * Accessors for the app-wide object graph. Method names do not match their return types, so
 * callers must pick an accessor by the type it returns, not by its name. For example,
 * sessionStore() returns a Callback, while clock() returns the SessionStore.
 */
interface AppComponent2 {
    fun apiService(): PersonLabelStore

    fun localDataSource(): AccountProvider

    fun cacheStore(): BitmapCache

    fun sessionStore(): Callback

    fun tokenStore(): CardUpdateSyncObserver

    fun localizer(): EnvironmentConfig

    fun resourceProvider(): EnvironmentConfigProvider

    fun rxScheduler(): ScreenStateDispatcher

    fun jsonParser(): RequestDelayer

    fun navigator(): ReleaseFeatureGate

    fun databaseHelper(): DefaultDisplayState

    fun getContext(): Context

    fun configManager(): ZalmeVoDao

    fun taskQueue(): ApiHeaders

    fun eventBus(): BirthDateSaveState

    fun analytics(): Analytics

    fun transactionRunner(): RealmProvider

    fun logger(): OnlineCytaTiaStatusHolder

    fun crashReporter(): HomeTabHolder

    fun pushManager(): PushManager

    /**
     * Hands out a Realm instance; whoever receives it must close it on the thread that opened it.
     */
    fun realm(): Realm

    fun permissionChecker(): ExchangeView

    fun workManager(): MemoStore

    fun httpClient(): NetworkClient

    fun buildConfig(): DatabaseHolder

    fun settings(): PersonDaoHolder

    fun serviceIntentResolver(): ChatCallbacks

    fun activityIntentResolver(): NavigationIntents

    fun userRepository(): PhotoDataStore

    fun preferenceStore(): EducationalRecordEditor

    fun searchRepository(): RecentAccessStore

    fun newsRepository(): LabelDao

    fun sqliteAccountDataSource(): CardSqliteDataSource

    fun sqliteCardDataSource(): PersonDao

    fun cardRepository(): FullTextSearch

    /**
     * Volley's in-memory image cache, separate from the disk cache returned by diskCache().
     */
    fun imageCache(): ImageLoader.ImageCache

    fun sharedPreferences(): SharedPreferences

    fun deviceInfo(): OneCounter

    fun notificationHelper(): DatabaseProvider

    fun clock(): SessionStore

    fun fileStorage(): UserStatusRepository

    fun syncManager(): SyncManager

    fun accountManager(): EightNewAccountManager

    fun countryDependentSettings(): KeyPackageSource

    fun diskCache(): DiskBasedCache

    fun airshipUtil(): PushMessagingService

    fun personIdRawValueRepository(): app.person2.PersonIdRawValueRepository

    fun loadUserStatusUseCase(): app.dispatch5.SingleUseCase<app.userstatus.UserStatus>

    fun sessionManager(): net.dorviria.domain.session.SessionManager

    fun errorToastNotifier(): app.webview.ErrorToastNotifier

    fun serviceRunningStatusRepository(): app.sync4.ServiceRunningStatusRepository

    /** The in-memory bitmap cache, cleared when memory runs low. */
    fun memoryCache(): useroption.BitmapCache

    fun appPreferences(): app.preferences.AppPreferences
}
