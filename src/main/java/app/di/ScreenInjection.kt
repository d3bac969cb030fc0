package app.di

import base.BaseApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerDialogFragment
import dagger.android.support.DaggerDialogFragment_MembersInjector
import dagger.android.support.DaggerFragment
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider

/**
 * What the screens' injectors (the *Injection objects that injection.AppComponent binds) share.
 *
 * A dagger-android screen is itself the injector of the fragments it holds (AndroidSupportInjection
 * asks the nearest parent fragment, then the activity, then the application): the other versions'
 * injectors gave each screen the application's dispatching injector ("androidInjector =
 * AppComponent.injectorFactory(appComponent)"), so a screen's fragments resolve to the same
 * factories as the application's. [children] does the same. [bind] puts a screen's injector in
 * the application's factories. The in-memory stores the injectors share (skill taggings, skill tag
 * summaries, the scanned cards' date and memo drafts) are here, one of each for the process.
 */
object ScreenInjection {

    /** The application's dispatching injector (base.BaseApplication's, set by injection.AppComponent). */
    @JvmStatic
    fun applicationInjector(): DispatchingAndroidInjector<Any> =
        (ComponentHolder.getComponent().context.applicationContext as BaseApplication).androidInjector

    @JvmStatic
    fun children(activity: DaggerAppCompatActivity) =
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, applicationInjector())

    @JvmStatic
    fun children(fragment: DaggerFragment) =
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, applicationInjector())

    @JvmStatic
    fun children(fragment: DaggerDialogFragment) =
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, applicationInjector())

    /** Binds [type]'s injector factory to [inject]: each injection runs it on the instance. */
    @JvmStatic
    fun <T : Any> bind(
        factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>,
        type: Class<T>,
        inject: (T) -> Unit,
    ) {
        factories[type] = Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }
    }

    /**
     * The skill taggings the app holds in memory (GalriLiaRepository fills it, the data reset
     * empties it); one for the process, as the other versions' graphs held it.
     */
    @JvmStatic
    val skillTaggingsStorage: app.mapping.SkillTaggingsStorage by lazy {
        app.mapping.SkillTaggingsStorage(app.webview.MutableValue(emptyList()))
    }

    /** The skill tags' people counts (the tag search's skill tab); one for the process. */
    @JvmStatic
    val galriLiaSummaries: app.mapping.GalriLiaSummarySource by lazy { app.mapping.GalriLiaSummarySource() }

    /**
     * The reset of the app's data on logout or resign, with what it clears: the sync state, push
     * registration, database, caches (images, the profile icon store, Volley's disk cache and
     * queue) and the skill taggings.
     */
    @JvmStatic
    fun appDataReset(): appreset.AppDataReset {
        val component = ComponentHolder.getComponent()
        val context = component.context
        return appreset.AppDataReset(context, context).apply {
            serviceRunningStatusRepository = app.sync4.SyncStatusChecker(context, component.chatCallbacks)
            syncRepository = component.activityIntentResolver
            airshipUtil = component.airshipUtil
            databaseHelper = component.notificationHelper
            userProvider = apiClientSupplier()
            crashlyticsUtils = app.view.CrashlyticsUtils()
            bitmapCache = component.pushManager
            diskBasedCache = component.diskCache
            myProfileIconCacheRepository = component.cacheStore
            skillTaggingsStorage = ScreenInjection.skillTaggingsStorage
            requestQueue = component.localDataSource
        }
    }

    /** A new API client on each get: the graph's context, environment and API headers. */
    @JvmStatic
    fun apiClientSupplier(): supply.Supplier<app.net.ApiClient> {
        val component = ComponentHolder.getComponent()
        return supply.Supplier { app.net.ApiClient(component.context, component.localizer, component.taskQueue) }
    }

    /** The resign over the account API: the background sync timer stops, the app's data is reset. */
    @JvmStatic
    fun resignUseCase(): net.dorviria.common.domain.usecase.onboarding.ResignUseCase {
        val component = ComponentHolder.getComponent()
        val context = component.context
        return net.dorviria.common.domain.usecase.onboarding.ResignUseCase(
            component.useCaseDispatcher(),
            component.api(api.client.AccountApi::class.java),
            context,
            appreset.BackgroundSyncScheduler(
                context, component.accountManager, app.sync4.SyncStatusChecker(context, component.chatCallbacks)
            ),
            appDataReset()
        )
    }

    /**
     * The scanned cards' exchange date (in memory; reset puts now), the memo drafts of the scanned
     * cards (in memory) and the card draft's memo (in the preferences, FenbeRaDraftStore): what the
     * scan flow, the memo draft screen and the friend-card send share; one each for the process.
     */
    @JvmStatic
    val scanDateStorage: app.friendcard.DateStorage by lazy {
        app.friendcard.DateStorage(app.webview.MutableValue(java.util.Date()))
    }

    @JvmStatic
    val scanDateSlot: scan.DateSlot by lazy {
        app.friendcard.ContactDateStore(scanDateStorage)
    }

    /** What [memoDraftStore] keeps (the memo candidates of the scan list screens observe it). */
    @JvmStatic
    val memoDraftListStorage: app.friendcard.MemoDraftListStorage by lazy {
        app.friendcard.MemoDraftListStorage(app.webview.MutableValue(emptyList()))
    }

    @JvmStatic
    val memoDraftStore: scan.MemoDraftStore by lazy {
        app.friendcard.MemoDraftListStore(memoDraftListStorage)
    }

    @JvmStatic
    fun memoDraftSlot(): scan.MemoDraftSlot {
        val component = ComponentHolder.getComponent()
        return app.friendcard.MemoDraftStore2(
            app.preferences.FenbeRaDraftStore(component.sharedPreferences, component.syncManager, component.context)
        )
    }

    /**
     * The full sync (net.dorviria.common.utils.AllSync) as the other versions' graphs built it
     * (PreLoginActivityInjector): the local stores, the server session, the friend cards waiting
     * to be sent, the account status and the companies, with the graph's caches and account.
     */
    @JvmStatic
    fun allSync(): net.dorviria.common.utils.AllSync {
        val component = ComponentHolder.getComponent()
        val context = component.context
        val dispatcher = component.rxScheduler
        val preferences = app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
        return net.dorviria.common.utils.AllSync(
            context,
            component.personDao(),
            component.notificationHelper,
            app.contacts2.SharedPreferencesFlag(preferences),
            component.diskCache,
            component.navigator,
            app.account3.ContextReadUseCase(dispatcher, component.api(api.client.AccountApi::class.java), context),
            app.dispatch.SendFriendCardsUseCase(
                dispatcher, component.userRepository, context, scanDateSlot, memoDraftSlot(), memoDraftStore
            ),
            component.httpClient,
            apiClientSupplier(),
            app.sync4.SyncStatusChecker(context, component.chatCallbacks),
            component.chatCallbacks,
            company.list.CompanyLocalStore(context, component.realmProvider()),
            preferences,
            app.domain.usecase.StatusLoader(
                dispatcher,
                app.mapping2.RemoteFetchUseCase(
                    component.realmProvider(),
                    displaycard.DisplayCardConditionRepository(preferences),
                    component.api(api.client.ProfileApi::class.java)
                )
            ),
            component.accountManager
        )
    }

    /**
     * The person rows of the person lists (company colleagues, chat members, ...): card image,
     * department and title, the user icon (with the own profile icon) and the row taps, which go
     * to [listener].
     */
    @JvmStatic
    fun userItemRenderer(listener: app.ui3.UserItemRenderer.TapListener): app.ui3.UserItemRenderer {
        val component = ComponentHolder.getComponent()
        return app.ui3.UserItemRenderer(
            listener,
            app.view.CardImageLoader(component.context, component.eightImageLoader(), component.localizer),
            app.factory.DepartmentTitleBinder(component.context),
            component.actionLogger,
            app.factory.UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore))
        )
    }
}
