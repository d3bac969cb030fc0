package net.dorviria.component.myPage

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.component.myPage.ui.settings.SettingsActivity

/**
 * Fills the "other settings" screens' injected fields from the core graph (app.di.AppComponent2),
 * as the other versions' injectors in app/injection did (DrawerComponent for SettingsActivity,
 * OtherSettingsFragmentInjector, SettingReceiveInviteActivityInjector,
 * SettingAboutEightActivityInjector, SettingStarterPackMembersInjector,
 * SettingScanServiceActivityInjector); injection.DaggerScreens binds them through [putAll].
 * Every use case of these screens runs on the graph's one use case dispatcher, the one the other
 * settings list watches for the end of "sync now".
 */
object OtherSettingsInjection {

    private val component get() = ComponentHolder.getComponent()

    private fun preferences() = component.let { AppPreferences(it.sharedPreferences, it.syncManager) }

    /** The host injects nothing of its own: it gives its fragment the dispatching injector. */
    @JvmStatic
    fun inject(activity: SettingsActivity) {
        ScreenInjection.children(activity)
    }

    /**
     * The other settings list (ex.ObservableItemList over the user status, starting with nothing
     * unsent), the logout over the logout API followed by the app's data reset, the resign, the full
     * sync, and the temporary-user flag kept in the stored user status (home.HomeSettingsAdapter).
     */
    @JvmStatic
    fun inject(fragment: OtherSettingsFragment) {
        val component = component
        val context = component.context
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(fragment)
        fragment.userStatusStore = component.fileStorage
        fragment.updateTemporaryUserFlagUseCase = app.jobs.FlagSaveTask(dispatcher, home.HomeSettingsAdapter(preferences()))
        fragment.feature = component.navigator
        fragment.actionLogger = component.actionLogger
        fragment.serviceRunningStatusRepository = app.sync4.SyncStatusChecker(context, component.chatCallbacks)
        fragment.serviceIntentResolver = component.chatCallbacks
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.logoutUseCase = app.mapping2.LoginStateUseCase(
            dispatcher,
            context,
            appreset.BackgroundSyncScheduler(
                context, component.accountManager, app.sync4.SyncStatusChecker(context, component.chatCallbacks)
            ),
            ScreenInjection.appDataReset(),
            theme.ThemeSourceImpl(logoutApi())
        )
        fragment.resignUseCase = ScreenInjection.resignUseCase()
        fragment.allSyncUseCase = net.dorviria.common.domain.usecase.AllSyncUseCase(dispatcher, context)
        fragment.useCaseDispatcher = dispatcher
        fragment.countryDependentSettings = component.countryDependentSettings
        fragment.store = ex.ObservableItemList(
            component.fileStorage, component.navigator, context,
            app.webview.MutableValue(connection.HasUnsentFriendPhotoData())
        )
    }

    /**
     * The logout API as the forced logout builds it (the other graph gave both screens the same
     * logout repository): its errors are swallowed, so a failing logout call does not ask for
     * re-authentication.
     */
    private fun logoutApi() = helper.ApiProviders.createProvider(
        di.provider.ScopeKey(),
        di.provider.RequestProvider.create(di.provider.ScopeKey(), component.localizer.apiEndPoint, component.authenticatedClient())
            .addConverterFactory(api.client.ApiConverterFactory()),
        api.client.LogoutApi::class.java,
        theme.ThemeSourceImpl.NoOpErrorHandler()
    )

    /** Whom exchange requests are taken from: the user options over the account API. */
    @JvmStatic
    fun inject(activity: SettingReceiveInviteActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.loadEightUserOptionUseCase = app.account2.LoadCompanyUseCase(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java)
        )
        activity.updateRequestAcceptTypeUseCase = app.account2.CheckPasswordTypeUseCase(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java)
        )
    }

    @JvmStatic
    fun inject(activity: SettingAboutEightActivity) {
        ScreenInjection.children(activity)
        activity.userStatusStore = component.fileStorage
    }

    /**
     * The premium contract status: the latest contract over the contract API, checked against the
     * billing stand-in (MainInjection.purchaseListener), as the premium promotion screen gets it.
     */
    @JvmStatic
    fun inject(activity: PremiumInfoActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.loadLatestPremiumContractStatusUseCase = net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase(
            component.useCaseDispatcher(), component.api(api.client.ContractApi::class.java),
            net.dorviria.component.main.MainInjection.purchaseListener,
            component.loadUserStatusUseCase as usecase.JobChangeIntentionProvider, component.context
        )
    }

    /** The starter pack code issued over the scanner operator API, kept in the preferences. */
    private fun generateStarterPackCodeUseCase() = app.account2.LoadCachedProfileUseCase(
        component.useCaseDispatcher(), preferences(), component.api(api.client.ScannerApi::class.java)
    )

    @JvmStatic
    fun inject(activity: SettingStarterPackActivity) {
        ScreenInjection.children(activity)
        activity.starterPackCodeStore = app.starterpack.StarterPackCodeProvider(preferences())
        activity.generateStarterPackCodeUseCase = generateStarterPackCodeUseCase()
        activity.userStatusStore = component.fileStorage
    }

    @JvmStatic
    fun inject(activity: SettingScanServiceActivity) {
        ScreenInjection.children(activity)
        activity.starterPackCodeStore = app.starterpack.StarterPackCodeProvider(preferences())
        activity.generateStarterPackCodeUseCase = generateStarterPackCodeUseCase()
        activity.userStatusStore = component.fileStorage
        activity.accountManager = component.accountManager
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, SettingsActivity::class.java, ::inject)
        ScreenInjection.bind(factories, OtherSettingsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SettingReceiveInviteActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingAboutEightActivity::class.java, ::inject)
        ScreenInjection.bind(factories, PremiumInfoActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingStarterPackActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingScanServiceActivity::class.java, ::inject)
    }
}
