package net.dorviria.component.myPage

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment
import net.dorviria.component.myPage.ui.settings.SelectCountryAdapter
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorActivity
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment

/**
 * Fills the my-page screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection did (MailSettingsFragmentInjector,
 * SettingCountryActivityInjector, ScoutMessageFragmentInjector, MyIconActivityComponent, ...);
 * injection.AppComponent binds them through [putAll].
 */
object MyPageInjection {

    private val component get() = ComponentHolder.getComponent()

    private fun preferences() = component.let { AppPreferences(it.sharedPreferences, it.syncManager) }

    @JvmStatic
    fun inject(fragment: MailSettingsFragment) {
        ScreenInjection.children(fragment)
        fragment.accountManager = component.accountManager
        fragment.environmentConfiguration = component.localizer
    }

    @JvmStatic
    fun inject(activity: NotificationSettingActivity) {
        ScreenInjection.children(activity)
        activity.accountManager = component.accountManager
        activity.environmentConfiguration = component.localizer
    }

    /** The password change over the account API, checked by the password rules first. */
    @JvmStatic
    fun inject(activity: SettingChangePasswordActivity) {
        ScreenInjection.children(activity)
        activity.updatePasswordUseCase = app.account2.ChangePasswordUseCase(
            component.useCaseDispatcher(),
            component.api(api.client.AccountApi::class.java),
            app.account.settings.PasswordValidator
        )
    }

    @JvmStatic
    fun inject(activity: UserIdSettingActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.changeEmailUseCase = net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java), component.accountManager
        )
        activity.useCaseDispatcher = component.rxScheduler
    }

    /**
     * The country setting: the countries (over the country API into Realm, read back from it), the
     * country saved over the account API with the user status reload, and the list of countries.
     */
    @JvmStatic
    fun inject(activity: SettingCountryActivity) {
        val component = component
        ScreenInjection.children(activity)
        val dispatcher = component.useCaseDispatcher()
        val preferences = preferences()
        val countries = list.realm.RealmMemoList(component.realmProvider())
        activity.countriesStore = countries
        activity.loadAvailableCountriesUseCase = app.cache.tasks.CardListProvider(
            dispatcher, component.api(api.client.CountryApi::class.java), component.context,
            component.realmProvider(), preferences, component.syncManager
        )
        activity.saveCountryUseCase = app.cache.tasks.CountyCardProvider(
            dispatcher, component.api(api.client.AccountApi::class.java), component.loadUserStatusUseCase, preferences
        )
        activity.userStatusStore = component.fileStorage
        activity.useCaseDispatcher = component.useCaseDispatcher()
        activity.selectCountryAdapter = SelectCountryAdapter(countries, component.fileStorage, activity)
    }

    /** The scout message state in the preferences, loaded over the account API; the rows' taps go to the fragment. */
    @JvmStatic
    fun inject(fragment: ScoutMessageFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.receiveScoutMessageStateStore = postvalue.PostValueProvider(preferences())
        fragment.loadScoutMessageStateUseCase = app.jobs.ItemsLoadTask(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java),
            chat.members.ScoutMessageSettings(preferences())
        )
        fragment.actions = fragment
    }

    @JvmStatic
    fun inject(fragment: ScoutMessageSettingFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.useCaseDispatcher = component.useCaseDispatcher()
        fragment.receiveScoutMessageStateStore = postvalue.PostValueProvider(preferences())
        fragment.putScoutMessageOptionUseCase = app.jobs.StatusUpdateTask(
            component.useCaseDispatcher(), component.api(api.client.AccountApi::class.java),
            chat.members.ScoutMessageSettings(preferences())
        )
    }

    /** The QR code scan screen has no fields of its own; its scan fragment injects through it. */
    @JvmStatic
    fun inject(activity: QRCodeScanActivity) {
        ScreenInjection.children(activity)
    }

    /**
     * The own icon: the app-wide icon store, its reload (past the caches, by the own person's photo
     * URL) and the upload of a new photo over the account API, followed by that reload.
     */
    @JvmStatic
    fun inject(activity: MyIconActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        val reload = reloadMyProfileIconUseCase()
        activity.updateProfilePhotoUseCase = app.domain.usecase.ImageUploader(
            component.rxScheduler, component.api(api.client.AccountApi::class.java), component.eightImageLoader(), reload
        )
        activity.myProfileIconStore = app.profileicon.ProfileIconRepository(component.cacheStore)
        activity.reloadMyProfileIconUseCase = reloadMyProfileIconUseCase()
        activity.actionLogger = component.actionLogger
    }

    /** Reloads the own profile icon into the graph's icon store. */
    @JvmStatic
    fun reloadMyProfileIconUseCase(): app.chat.roomlist.ImageLoadUseCase {
        val component = component
        return app.chat.roomlist.ImageLoadUseCase(
            component.rxScheduler, component.eightImageLoader(), component.cacheStore,
            app.person6.PersonNameSource(component.personDao()), component.context
        )
    }

    /** The company connections (stored in Realm), their count loaded over the account API, and the rows' actions. */
    @JvmStatic
    fun inject(fragment: ZaldaVikSettingFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val realm = component.realmProvider()
        fragment.companyConnectionsStore = company.connection.MyConnectionList(realm)
        fragment.loadZaldaVikUseCase = app.jobs.CountLoadTask(
            component.useCaseDispatcher(), component.socialAccountApi(),
            company.connection.ZaldaVikRepository(component.personDao(), realm)
        )
        fragment.useCaseDispatcher = component.useCaseDispatcher()
        fragment.zaldaVikSettingAdapterAction = app.zaldavik.ZaldaVikSettingRouter(fragment, component.activityIntentResolver)
    }

    /** The connection of the screen's id, stored in Realm; the selector fragment reads the same one. */
    @JvmStatic
    fun inject(activity: ZaldaVikSettingSelectorActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.zaldaVikStore = company.connection.ConnectionObservable(component.realmProvider(), activity.zaldaVikId)
        activity.useCaseDispatcher = component.useCaseDispatcher()
    }

    /** The selector screen's connection, and its status changed over the company API. */
    @JvmStatic
    fun inject(fragment: ZaldaVikSettingSelectorFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.zaldaVikStore = (fragment.requireActivity() as ZaldaVikSettingSelectorActivity).zaldaVikStore
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.updateStatus = app.jobs.ZaldaVikTask(
            component.useCaseDispatcher(), component.api(api.client.CompanyApi::class.java),
            company.connection.ZaldaVikRepository(component.personDao(), component.realmProvider())
        )
    }

    /**
     * The publishing statuses of the profile items as last loaded or saved (in memory, shared by
     * the items list and the status screen), one for the process.
     */
    private val talneNixStatuses by lazy { app.state2.TalneNixStatusesRepositoryImpl() }

    /** The publishing policies: loaded over the profile and account APIs into the shared statuses. */
    @JvmStatic
    fun inject(activity: EditTalneNixItemsActivity) {
        val component = component
        ScreenInjection.children(activity)
        val items = app.state2.PrivacyReleaseStatusFactory(talneNixStatuses)
        activity.loadPublishingPoliciesUseCase = app.jobs.SummaryLoadTask(
            component.useCaseDispatcher(), component.api(api.client.ProfileApi::class.java),
            component.api(api.client.AccountApi::class.java), talneNixStatuses
        )
        activity.editTalneNixItemsBinder = talnenix.TalneNixListPresenter(
            talnenix.TalneNixEditor(items, activity),
            talnenix.TalneNixEditPresenter(talnenix.TalneNixEditor(items, activity)),
            activity
        )
        activity.activityIntentResolver = component.activityIntentResolver
    }

    /** One publishing status: saved over the profile or account API, then kept in the shared statuses. */
    @JvmStatic
    internal fun inject(activity: EditTalneNixStatusActivity) {
        val component = component
        ScreenInjection.children(activity)
        val items = app.state2.PrivacyReleaseStatusFactory(talneNixStatuses)
        val dispatcher = component.useCaseDispatcher()
        activity.talneNixItemStoreFactory = items
        activity.updateMyProfilePolicyUseCase = app.jobs.StatusMapSaveTask(
            dispatcher, component.api(api.client.ProfileApi::class.java), talneNixStatuses
        )
        activity.updatePostTalneNixUseCase = app.jobs.PublicityUpdateTask(
            dispatcher, component.api(api.client.AccountApi::class.java), talneNixStatuses
        )
        activity.updateSkillTagTalneNixUseCase = app.jobs.PublicityLegacyUpdateTask(
            dispatcher, component.api(api.client.AccountApi::class.java), talneNixStatuses
        )
        activity.editTalneNixStatusBinder = talnenix.TalneNixStatusPresenter(items, activity)
        activity.actionLogger = component.actionLogger
    }

    /** The phone ring display setting: the flag in ApplicationFlagRepository and the permissions it needs. */
    @JvmStatic
    fun inject(fragment: PhoneRingSettingFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val flags = app.flags.ApplicationFlagRepository(component.context)
        fragment.applicationFlagRepository = flags
        fragment.phoneRingSettingStateStore = app.career.PhoneRingSettingStateStore(component.context, flags)
        fragment.actionLogger = component.actionLogger
        fragment.feature = component.navigator
    }

    /**
     * The forced logout: the logout posted over the logout API (its errors swallowed, as
     * theme.ThemeSourceImpl.NoOpErrorHandler says: a 401 here must not ask for re-authentication
     * again), then the app's data reset and the background sync stopped.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.main.ui.forceLogout.ReAuthActivity) {
        val component = component
        val context = component.context
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.accountManager = component.accountManager
        val logoutApi = helper.ApiProviders.createProvider(
            di.provider.ScopeKey(),
            di.provider.RequestProvider.create(di.provider.ScopeKey(), component.localizer.apiEndPoint, component.authenticatedClient())
                .addConverterFactory(api.client.ApiConverterFactory()),
            api.client.LogoutApi::class.java,
            theme.ThemeSourceImpl.NoOpErrorHandler()
        )
        activity.logoutUseCase = app.mapping2.LoginStateUseCase(
            component.rxScheduler,
            context,
            appreset.BackgroundSyncScheduler(
                context, component.accountManager, app.sync4.SyncStatusChecker(context, component.chatCallbacks)
            ),
            ScreenInjection.appDataReset(),
            theme.ThemeSourceImpl(logoutApi)
        )
    }

    /** The latest premium contract over the contract API, checked against the billing stand-in (MainInjection.purchaseListener). */
    private fun loadLatestPremiumContractStatusUseCase() = component.let {
        net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase(
            it.useCaseDispatcher(), it.api(api.client.ContractApi::class.java),
            net.dorviria.component.main.MainInjection.purchaseListener,
            it.loadUserStatusUseCase as usecase.JobChangeIntentionProvider, it.context
        )
    }

    /** A purchase posted over the contract API and acknowledged through the billing stand-in. */
    private fun postContractGoogleContractsUseCase() = component.let {
        val dispatcher = it.useCaseDispatcher()
        val purchases = net.dorviria.component.main.MainInjection.purchaseListener
        net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase(
            dispatcher, it.api(api.client.ContractApi::class.java), purchases,
            app.rx.consumer.PurchaseAcknowledgeTask(dispatcher, purchases),
            it.loadUserStatusUseCase as usecase.JobChangeIntentionProvider,
            app.view.PremiumPlanLabels(it.countryDependentSettings), it.context
        )
    }

    /**
     * The premium promotion and purchase screen, as the other graph's ActivityInjectionComponent
     * built it; billing runs over the unpaid stand-in, so no purchase completes.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
        activity.environmentConfiguration = component.localizer
        activity.isTemporaryUserStore = app.settings.BooleanPreferenceSource(preferences())
        activity.countryDependentSettings = component.countryDependentSettings
        activity.loadLatestPremiumContractStatusUseCase = loadLatestPremiumContractStatusUseCase()
        activity.postContractGoogleContractsUseCase = postContractGoogleContractsUseCase()
        activity.loadRestoreLatestPremiumContractStatusUseCase = app.premium.status.PremiumStatusSource(
            dispatcher, loadLatestPremiumContractStatusUseCase()
        )
        activity.reloadPremiumPromotionUseCase = app.mapping2.ReloadPremiumPromotionUseCase(
            dispatcher, component.api(api.client.PremiumPromotionApi::class.java),
            promotion.PremiumPromotionSaver(component.realmProvider())
        )
        activity.checkAndPostGoogleContractUseCase = app.rx.consumer.PurchaseQueryTask(
            dispatcher, billingclient.BillingClientRepository(), postContractGoogleContractsUseCase()
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.premiumItems = app.view.PremiumPlanLabels(component.countryDependentSettings)
        activity.useCaseDispatcher = dispatcher
    }

    /** The own cards (the card database's profile cards), their display conditions in the preferences. */
    private fun myCards() = card.view.CardRepository(
        component.cardSqliteDataSource(), displaycard.DisplayCardConditionRepository(preferences()), component.realmProvider()
    )

    /** The own profile reload over the profile API into Realm (app.mapping2.RemoteFetchUseCase). */
    private fun myProfileFetch() = app.mapping2.RemoteFetchUseCase(
        component.realmProvider(), displaycard.DisplayCardConditionRepository(preferences()),
        component.api(api.client.ProfileApi::class.java)
    )

    /**
     * What the career history screen and its fragments share (the other graph's per-activity
     * scope): the title bar, the list's scroll position, the own cards, their read-only list and
     * the reorder lists (current and past jobs) with the list over them.
     */
    private class TaltaTiaScope {
        val titleBar = app.webview.MutableValue(
            app.display.TitleBarInfo(
                app.display.DisplayText.Res(net.eightapp.R.string.career_history_your_cards, emptyList()),
                net.eightapp.R.menu.menu_career_edit
            )
        )
        @Suppress("UNCHECKED_CAST")
        val scrollState = app.webview.MutableValue<app.scroll3.ScrollState?>(null) as app.webview.MutableValue<app.scroll3.ScrollState>
        val cards = myCards()
        val cardList = app.career.MeInfoCardList(cards)
        val currentJobCardIds = app.career.ReorderableCardIdList()
        val pastJobCardIds = app.career.ReorderableCardIdList()
        val draggableList = app.career.JobCardListRepository(currentJobCardIds, pastJobCardIds, cards)
    }

    private val taltaTiaScopes = java.util.WeakHashMap<net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity, TaltaTiaScope>()

    private fun taltaTiaScope(activity: android.app.Activity) =
        taltaTiaScopes.getOrPut(activity as net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity) { TaltaTiaScope() }

    /** A career row's binder: the card image (CardImageLoader) and the dates, company and department/title. */
    private fun taltaTiaItemBinder() = component.let {
        app.measurement.internal.ItemBinder(
            it.context, app.view.CardImageLoader(it.context, it.eightImageLoader(), it.localizer), null
        )
    }

    /** The career list's adapter over [store]; rows' taps go to the screen ([listener]), drags to [dragStarter]. */
    private fun taltaTiaAdapter(
        store: career.cards.TaltaTiaStore2,
        listener: net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter.Listener,
        dragStarter: app.drag.DragStarter,
    ) = net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter(
        store,
        cards.PresenterHolder(listener, component.actionLogger),
        starterpack.StarterPackIntentFactory(component.context),
        contexts.ContextHolder(taltaTiaItemBinder(), dragStarter),
        net.dorviria.component.myPage.ui.taltaTia.NonDraggableCareerBinder(taltaTiaItemBinder(), listener)
    )

    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity) {
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.titleBarInfoStore = taltaTiaScope(activity).titleBar
    }

    /** The career list (the own cards, read-only), its title and scroll position in the screen's scope. */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity() as net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
        val scope = taltaTiaScope(activity)
        fragment.actions = activity
        fragment.adapter = taltaTiaAdapter(scope.cardList, activity, app.di3.UnsupportedItemDragStarter())
        fragment.changeTitleBarInfoUseCase = app.titlebar.TitleBarUseCase(component.rxScheduler, scope.titleBar)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.scrollStateStore = scope.scrollState
        fragment.scrollStateUseCase = app.scroll.ScrollStateStore(component.rxScheduler, scope.scrollState)
    }

    /**
     * The career reorder: the rows dragged within the current-job and past-job id lists, saved
     * over the my-card API (then the own cards and profile reloaded).
     */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity() as net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
        val scope = taltaTiaScope(activity)
        val dispatcher = component.rxScheduler
        val paging = paging.CardDataSource(scope.cards)
        val myCardApi = component.api(api.client.MyCardApi::class.java)
        fragment.adapter = taltaTiaAdapter(scope.draggableList, activity, fragment)
        fragment.draggableCareerTouchHelperCallback = net.dorviria.component.myPage.ui.taltaTia.DraggableCareerTouchHelperCallback(
            app.domain.usecase.CurrentJobCardIdsLoader(dispatcher, scope.currentJobCardIds, paging),
            app.domain.usecase.PastJobCardIdsLoader(dispatcher, scope.pastJobCardIds, paging),
            scope.draggableList
        )
        fragment.actions = activity
        fragment.titleBarInfoUseCase = app.titlebar.TitleBarUseCase(dispatcher, scope.titleBar)
        fragment.saveTaltaTiaUseCase = net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase(
            component.useCaseDispatcher(), scope.currentJobCardIds, scope.pastJobCardIds,
            taltatia.TaltaTiaRepository(scope.cards, scope.currentJobCardIds, scope.pastJobCardIds),
            careermapper.TaltaTiaMapper(scope.cards),
            careersave.TaltaTiaSaveRepository(myCardApi, component.cardStoreHolder(), myProfileFetch())
        )
        fragment.actionLogger = component.actionLogger
        fragment.scrollStateStore = scope.scrollState
        fragment.scrollStateUseCase = app.scroll.ScrollStateStore(dispatcher, scope.scrollState)
        fragment.taltaTiaStore = scope.draggableList
    }

    /** A career's menu: delete the card (my-card API, then the card database), or change its job status. */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val myCardApi = component.api(api.client.MyCardApi::class.java)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.deleteCareerUseCase = app.domain.usecase.TaltaTiaFetcher(
            component.rxScheduler, myCardApi,
            card.view.PersonList(component.cardSqliteDataSource(), component.personDao(), myCards(), component.personIdRawValueRepository)
        )
        fragment.updateJobStatusUseCase = app.cards2.CardStatusUseCase(
            component.useCaseDispatcher(), myCardApi, component.cardStoreHolder(), myProfileFetch()
        )
        fragment.actionLogger = component.actionLogger
    }

    /**
     * The own online exchange URL and QR code URL (loaded or refreshed over the virtual card API;
     * None until then), one for the process, as the other graph held it.
     */
    private val smartExchangeUrlStore by lazy {
        app.webview.MutableValue<core.option.Option<app.exchange.token.SmartExchangeUrl>>(core.option.None)
    }

    /**
     * The online exchanges that the push messages report (ProcessFirebaseMessagingWorker sends,
     * the exchange screens observe while shown); one for the process.
     */
    @JvmStatic
    val onlineCytaTiaEvents: app.cytatia.ExchangeMessageChannel by lazy { app.view.StateStore() }

    /**
     * The online exchange menu: the own exchange URL and its QR code, the message about the own
     * current-job cards, the exchanges reported while it is shown.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(activity)
        activity.userStatusStore = component.fileStorage
        activity.cardImageLoader = app.view.CardImageLoader(component.context, component.eightImageLoader(), component.localizer)
        activity.getSmartExchangeUrlUseCase = app.jobs.RepositoryLoadTask(
            dispatcher, component.api(api.client.VirtualCardApi::class.java), smartExchangeUrlStore
        )
        activity.onlineExchangeMessageStore = ex.SqliteStateProvider(component.cardSqliteDataSource(), component.personIdRawValueRepository)
        activity.onlineExchangeQRCodeStore = ex.SharedUpdatesHolder(
            smartExchangeUrlStore, com.journeyapps.barcodescanner.BarcodeEncoder(), component.context
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.feature = component.navigator
        activity.actionLogger = component.actionLogger
        activity.refreshSmartExchangeUrlUseCase = app.jobs.RepositoryBalanceTask(
            dispatcher, component.api(api.client.VirtualCardApi::class.java), smartExchangeUrlStore
        )
        activity.onlineCytaTiaEventDispatcher = onlineCytaTiaEvents
    }

    /**
     * The share menu of the exchange URL and QR code: the QR code image saved into the cache for
     * the share (through the "<package>.provider" FileProvider), deleted when the share returns.
     */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val qrCodeFile = java.io.File(component.context.cacheDir, "share_qr_code.png")
        ScreenInjection.children(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.saveQRCodeImageForShareUseCase = app.jobs.UrlDownloadTask(
            dispatcher, component.context, validation.UrlValidator(), qrCodeFile
        )
        fragment.deleteQRCodeImageForShareUseCase = app.jobs.FileDownloadTask(dispatcher, qrCodeFile)
    }

    /** The person just met through an online exchange (of the screen's exchange status), read from the contacts database. */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.onlineExchangedPersonStore = onair.eventsource.OnAirEventSource(
            component.context, component.personDao(), component.cardSqliteDataSource(), activity.successStatus.personId
        )
        activity.userIconImageBinder = app.factory.UserIconBinder(
            component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore)
        )
        activity.cardImageLoader = app.view.CardImageLoader(component.context, component.eightImageLoader(), component.localizer)
        activity.actionLogger = component.actionLogger
    }

    /** The database encryption setting: its state and change request in the encryption settings preferences. */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.settings.SecurityFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val encryptionSettings = dbencryption.EncryptionSettingsStore(component.context)
        fragment.dbEncryptionInfoStore = app.career.DatabaseMigrationStateProvider(encryptionSettings)
        fragment.updateDBChangeRequestStatusUseCase = pellerel.DbChangeRequestUseCase(component.rxScheduler, encryptionSettings)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
    }

    /** The career summary editor: the saved summary of the own profile, saved over the profile API and kept in Realm. */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.EditCareerSummaryActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.binder = app.mypage.EditCareerSummaryBinder(app.career.CurrentMeInfoJobs(myCards()), activity)
        activity.updateCareerSummaryUseCase = app.domain.usecase.SummaryUpdater(
            component.rxScheduler, component.api(api.client.ProfileApi::class.java),
            app.person6.PersonProfileWriter(component.realmProvider())
        )
    }

    /** The job description editor: the saved job description of the own profile, saved over the profile API and kept in Realm. */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.EditJobDescriptionActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.updateJobDescriptionUseCase = app.domain.usecase.JobDescriptionUpdater(
            component.rxScheduler, component.api(api.client.ProfileApi::class.java),
            app.person6.PersonProfileWriter(component.realmProvider())
        )
        activity.actionLogger = component.actionLogger
        activity.binder = androidx.activity.support.CardViewModel(app.career.PastMeInfoJobs(myCards()))
    }

    /**
     * The my page (the main screen's tab): the own profile's rows (app.career.MyProfileItemLoader
     * over the own icon, premium status, own cards and own person row, the own skill taggings and
     * timeline), their binders and actions (androidx.activity.support.MyPageNavigator), the reloads
     * the tab runs when it opens (own profile, icon, premium promotion, skill taggings, timeline)
     * and the educational record delete. The tab's states (shown card, its contact fields opened,
     * the sections' "show all") belong to the fragment.
     */
    @JvmStatic
    fun inject(fragment: net.dorviria.component.myPage.ui.MyPageFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val activity = fragment.requireActivity()
        val context: android.content.Context = activity
        val logger = component.actionLogger
        val intents = component.activityIntentResolver
        val dispatcher = component.useCaseDispatcher()
        val realm = component.realmProvider()
        val myPersonId = net.dorviria.domain.person.PersonId(component.personIdRawValueRepository.value)
        val imageLoader = component.eightImageLoader()
        val iconStore = app.profileicon.ProfileIconRepository(component.cacheStore)
        val cardImageLoader = app.view.CardImageLoader(context, imageLoader, component.localizer)
        val rowStyle = starterpack.StarterPackIntentFactory(context)
        val premiumStatus = datasource.DataSourceFactory(component.fileStorage, component.personDao())
            .create(premium.PersonDaoKind.USER_STATUS)

        val selectedCard = app.webview.MutableValue<core.option.Option<net.dorviria.domain.card.CardId>>(core.option.None)
        val cardInfoExpand = app.webview.MutableValue(career.cards.ExpandState.CLOSE)
        val taltaTiaShowAll = app.webview.MutableValue(false)
        val skillTagShowAll = app.webview.MutableValue(false)
        val educationalRecordShowAll = app.webview.MutableValue(false)

        val navigator = androidx.activity.support.MyPageNavigator(
            context, activity, logger, activity.supportFragmentManager, component.personIdRawValueRepository, intents,
            skilltag.SkillTagShowAllRepository(skillTagShowAll)
        )
        val posts = app.timeline.PersonTimelineFactory(
            realm, app.feed.FeedItemMapper(context, app.person2.PersonIdMatcher(component.personIdRawValueRepository))
        ).getDisplayName(myPersonId)
        val rows = app.career.MyProfileItemLoader(
            iconStore, premiumStatus, myCards(),
            { personId, showAll ->
                app.person.tags.PersonProfileTagsSource(
                    context, ScreenInjection.skillTaggingsStorage, showAll, personId,
                    app.person.detail.PersonDetailSqliteStore(component.personDao(), component.cardSqliteDataSource(), personId)
                )
            },
            { posts }
        ).loadProfileItems(
            myPersonId, selectedCard, cardInfoExpand, app.person.detail2.ReadOnlyBooleanFlow(taltaTiaShowAll),
            app.person.detail2.ReadOnlyBooleanFlow(skillTagShowAll), app.person.detail2.ReadOnlyBooleanFlow(educationalRecordShowAll)
        )
        val contextHolder = app.listeners.ContextHolder(myPersonId, activity, intents, activity.supportFragmentManager, logger)
        val cardAdd = object : net.dorviria.component.myPage.ui.rows.CardCountRowBinder.Actions {
            override fun openCardAdd() = activity.startActivity(intents.memoIntents.getUploadProfileCardSettingsIntent())
        }
        fragment.adapter = net.dorviria.component.myPage.ui.MyPageAdapter(
            rows,
            net.dorviria.component.myPage.ui.rows.ProfileHeaderRowBinder(app.factory.UserIconBinder(imageLoader, iconStore), navigator),
            net.dorviria.component.myPage.ui.rows.JobDescriptionRowBinder(context, navigator),
            cardmenu.CardEditNavigator(logger, fragment),
            app.listeners.CardInfoBinder(contextHolder, context, logger, rowStyle),
            app.listeners.CardInfoBinder(context, contextHolder, logger, rowStyle),
            net.dorviria.component.myPage.ui.rows.MapActionRowBinder(context, rowStyle, logger),
            app.company2.CompanyItemBinder(app.image.glide.ContextHolder(context), rowStyle, context),
            net.dorviria.common.ui.personDetail.OtherActionBinder(context, rowStyle),
            net.dorviria.component.myPage.ui.rows.CompanyRowBinder(context, intents, logger),
            net.dorviria.component.myPage.ui.rows.DepartmentAndTitleRowBinder(context),
            net.dorviria.component.myPage.ui.rows.CareerSummaryRowBinder(navigator),
            net.dorviria.component.myPage.ui.rows.NotEnteredRowBinder(context, navigator),
            net.dorviria.component.myPage.ui.rows.CardInfoMoreRowBinder(cardInfoExpand),
            net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder(
                context, cardImageLoader, listeners.CardSelectionHandler(selectedCard), contextHolder, logger
            ),
            net.dorviria.component.myPage.ui.rows.CardCountRowBinder(context, cardAdd),
            net.dorviria.component.myPage.ui.rows.CardStateRowBinder(context),
            net.dorviria.component.myPage.ui.rows.EducationalRecordRowBinder(
                net.dorviria.component.myPage.ui.rows.EducationalRecordBinder(context), fragment
            ),
            net.dorviria.component.myPage.ui.rows.SectionReadMoreRowBinder(educationalRecordShowAll),
            app.personDetail.view.SectionHeaderBinder(context, navigator, fragment, logger),
            net.dorviria.component.myPage.ui.rows.TaltaTiaRowBinder(context, cardImageLoader, navigator),
            net.dorviria.component.myPage.ui.rows.SectionReadMoreRowBinder(taltaTiaShowAll),
            app.listeners.CardListView(context, navigator, logger),
            app.tag.ui.TagItemBinder(context, imageLoader, navigator, logger),
            app.di2.WebViewIntentRouter(context, 0),
            net.dorviria.component.main.ui.main.home.HomeInjection.postItemsAdapter(
                activity, posts,
                // The own timeline's next page when its loading footer shows.
                person.PersonFetchWithCache(
                    myPersonId, dispatcher, component.api(api.client.PersonApi::class.java),
                    app.timeline.PersonTimelineStore(realm), component.countryDependentSettings
                )
            ),
            navigator,
            context
        )
        fragment.deleteEducationalRecordUseCase = app.convert.EducationalRecordDeleter(
            dispatcher, component.api(api.client.ProfileApi::class.java), realm
        )
        fragment.activityIntentResolver = intents
        fragment.actionLogger = logger
        fragment.reloadMyProfileUseCase = app.domain.usecase.StatusLoader(dispatcher, myProfileFetch())
        fragment.reloadPremiumPromotionUseCase = app.mapping2.ReloadPremiumPromotionUseCase(
            dispatcher, component.api(api.client.PremiumPromotionApi::class.java), promotion.PremiumPromotionSaver(realm)
        )
        fragment.loadMyGalriLiaUseCase = app.skill.ui.SkillTagPersonQuery(
            dispatcher, component.peopleApi(), component.personIdRawValueRepository,
            app.mapping.GalriLiaRepository(ScreenInjection.skillTaggingsStorage)
        )
        fragment.showAllEducationalRecordUseCase = skill.ShowAllEducationalRecordUseCase(dispatcher, educationalRecordShowAll)
        fragment.useCaseDispatcher = component.rxScheduler
        fragment.reloadPersonTimelineUseCase = person.PersonFetchRemote(
            myPersonId, dispatcher, component.api(api.client.PersonApi::class.java),
            app.timeline.PersonTimelineStore(realm), component.countryDependentSettings
        )
        fragment.reloadMyProfileIconUseCase = reloadMyProfileIconUseCase()
        fragment.premiumStatusStore = premiumStatus
        fragment.premiumPromoteTooltipDisplayStore = career.cards.ProfileSettingsViewModel(
            premiumStatus, tooltip.PremiumTooltipPrefs(component.sharedPreferences)
        )
        fragment.recordPremiumPromoteTooltipDisplayedTimeUseCase = datetime.LocalDateTimeConverter(
            dispatcher, tooltip.PremiumTooltipPrefs(component.sharedPreferences)
        )
        fragment.airshipUtil = component.airshipUtil
        fragment.feature = component.navigator
        fragment.birthdateRegisterDialogStateStore = app.profile.birthdate.BirthDateDisplayStateHolder(component.eventBus)
    }

    /**
     * The own skill tags' editor: the groups and their tags (loaded over the skill tag groups API),
     * the own public skill tags checked and their groups opened (from the skill taggings the app
     * holds), saved over the skill tagging API and the own taggings reloaded. The editing states are
     * the process-wide ones the other person's editor uses too (app.mapping.SkillTagEditingStores).
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val dispatcher = component.rxScheduler
        val useCases = component.useCaseDispatcher()
        val stores = app.mapping.SkillTagEditingStores
        val skillTaggings = app.mapping.GalriLiaRepository(ScreenInjection.skillTaggingsStorage)
        val groups = app.mapping.SkillTagGroupsUpdater(stores.skillTagGroups)
        val tree = app.mapping.SkillTagListAdapter(context, stores.skillTagGroups, stores.editingSkillTagStates, stores.skillTagGroupStates)
        activity.editGalriLiaListAdapter = app.skill.ui.EditWelroLioAdapter(
            context, app.tag.ui.SkillTagBinder(activity), app.tag.ui.GroupHeaderBinder(context, component.eightImageLoader()), tree, activity
        )
        activity.isEditedMyWelroLioStore = app.mapping.UnsavedSkillTagChangeSource(
            skillTaggings, component.personIdRawValueRepository, stores.editingSkillTagStates
        )
        activity.editingMyGalriLiaGroupStatesStore = app.mapping.SkillTagGroupsExpandedStore(tree, stores.skillTagGroupStates)
        activity.changeSelectSkillStateUseCase = app.skilltag2.SkillTagStateUpdater(
            dispatcher, app.mapping.SkillTagEditingStateEditor(stores.editingSkillTagStates)
        )
        activity.changeSkillTagGroupStateUseCase = app.skilltag2.SkillTagGroupStateUpdater(
            dispatcher, app.mapping.SkillTagGroupStateEditor(stores.skillTagGroupStates)
        )
        activity.loadEditingMyGalriLiaStateUseCase = app.skill.ui.SkillTagCountQuery(
            useCases,
            app.skilltag2.SkillTagGroupsPreloader(dispatcher, component.api(api.SkillTagGroupsApi::class.java), groups),
            app.skill.ui.SkillTagGroupsQuery(
                useCases, app.mapping.SkillTagEditingStateEditor(stores.editingSkillTagStates), skillTaggings,
                component.personIdRawValueRepository, groups, app.mapping.SkillTagGroupStateEditor(stores.skillTagGroupStates)
            )
        )
        activity.updateMyGalriLiaUseCase = app.skill.ui.SkillTagListQuery(
            useCases, component.api(api.client.GalriLiaApi::class.java),
            app.mapping.SkillTagEditingStateEditor(stores.editingSkillTagStates),
            app.skill.ui.SkillTagPersonQuery(useCases, component.peopleApi(), component.personIdRawValueRepository, skillTaggings)
        )
        activity.actionLogger = component.actionLogger
    }

    /**
     * The own skill tags: the own taggings the app holds (reloaded over PeopleApi), a tag's removal
     * over PeopleApi, the screen's visit count (the explanation shows on the first visit while the
     * user has skill tags) in the application flags.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.skill.MySkillViewActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val useCases = component.useCaseDispatcher()
        val logger = component.actionLogger
        val storage = ScreenInjection.skillTaggingsStorage
        val skillTaggings = app.mapping.GalriLiaRepository(storage)
        val flags = app.flags.ApplicationFlagRepository(context)
        activity.actionLogger = logger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.markMySkillViewActivityUseCase = app.jobs.ReportTask(useCases, flags)
        activity.deleteMyGalriLiaUseCase = app.skill.ui.GalriLiaUseCase(
            useCases, component.peopleApi(), component.personIdRawValueRepository, skillTaggings
        )
        activity.loadMyGalriLiaUseCase = app.skill.ui.SkillTagPersonQuery(
            useCases, component.peopleApi(), component.personIdRawValueRepository, skillTaggings
        )
        activity.galriLiaItemsAdapter = net.dorviria.component.myPage.ui.skill.GalriLiaItemsAdapter(
            app.mapping.GalriLiaItemsAdapter2(context, storage, app.person2.PersonIdMatcher(component.personIdRawValueRepository)),
            app.tag.ui.TagItemBinder(activity, component.eightImageLoader(), activity, logger),
            activity
        )
        activity.isNeedToDisplaySkillTagExplainDialogStore = app.mapping.PersonSkillTaggedFlag(
            flags, storage, component.personIdRawValueRepository
        )
        activity.notificationActionLogger = app.actionlog.NotificationKindLogger(logger)
    }

    /** The my page's settings list (rows by the own premium status) and where its rows lead. */
    @JvmStatic
    fun inject(activity: net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity) {
        val component = component
        ScreenInjection.children(activity)
        val premiumStatus = datasource.DataSourceFactory(component.fileStorage, component.personDao())
            .create(premium.PersonDaoKind.USER_STATUS)
        activity.myPageSettingsAdapter = net.dorviria.component.myPage.ui.settings.MyPageSettingsAdapter(
            app.mypage.MyPageSettingsItems(activity, premiumStatus),
            component.fileStorage,
            app.mypage.MyPageSettingsActions(activity, component.activityIntentResolver),
            component.actionLogger
        )
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, MailSettingsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, NotificationSettingActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingChangePasswordActivity::class.java, ::inject)
        ScreenInjection.bind(factories, UserIdSettingActivity::class.java, ::inject)
        ScreenInjection.bind(factories, SettingCountryActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ScoutMessageFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ScoutMessageSettingFragment::class.java, ::inject)
        ScreenInjection.bind(factories, QRCodeScanActivity::class.java, ::inject)
        ScreenInjection.bind(factories, MyIconActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ZaldaVikSettingFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ZaldaVikSettingSelectorActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ZaldaVikSettingSelectorFragment::class.java, ::inject)
        ScreenInjection.bind(factories, EditTalneNixItemsActivity::class.java, ::inject)
        ScreenInjection.bind(factories, EditTalneNixStatusActivity::class.java, ::inject)
        ScreenInjection.bind(factories, PhoneRingSettingFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.main.ui.forceLogout.ReAuthActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.settings.SecurityFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.EditCareerSummaryActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.EditJobDescriptionActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.MyPageFragment::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.skill.MySkillViewActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity::class.java, ::inject)
    }
}
