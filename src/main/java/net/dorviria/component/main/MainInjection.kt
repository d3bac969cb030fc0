package net.dorviria.component.main

import android.app.Activity
import app.actionlog.NotificationKindLogger
import app.flags.ApplicationFlagRepository
import app.galvavio.WelriNorQuery
import app.galvavio.WelriNorUseCase
import app.sync4.SyncStatusChecker
import app.di.ScreenInjection
import appreset.BackgroundSyncScheduler
import dagger.android.AndroidInjector
import javax.inject.Provider
import net.dorviria.component.main.news.NewsDetailAdConversionActivity
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.main.welriNor.container.WelriNorFragment
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.myPage.ui.MyPageHelpButtonFragment
import net.dorviria.common.component.worker.PostEightAdImpressionWorker
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import app.userstatus.isJapan

/**
 * Fills the injected fields of the main screen group (the main activity, its tabs and dialogs,
 * the news, re-sync, re-auth, migration and premium screens, my page) and of the workers that the
 * group's screens start, from the core graph (app.di.AppComponent2), as the other versions'
 * injectors in app/injection built them (MainActivityComponent, ReAllSyncActivityInjector,
 * WelriNorDescriptionInjector, ...). injection.AppComponent binds them as the classes' injector
 * factories through [putAll] and [putWorkers].
 *
 * Screens that host fragments (dagger-android's HasAndroidInjector) hand them the application's
 * dispatching injector, which holds every factory, as the subcomponents' maps did.
 */
object MainInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    private fun flags() = ApplicationFlagRepository(component.context)

    private fun cardImageLoader() = app.view.CardImageLoader(component.context, component.eightImageLoader(), component.localizer)

    private fun userIconBinder() = app.factory.UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore))

    /** The screens' injector factories (injection.AppComponent.androidInjectorFactories). */
    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, NewsDetailAdConversionActivity::class.java, ::inject)
        ScreenInjection.bind(factories, NewsDetailEventAttendedActivity::class.java, ::inject)
        ScreenInjection.bind(factories, NewsActivity::class.java, ::inject)
        ScreenInjection.bind(factories, NotificationSettingMenuDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, ConversionOptionLandingActivity::class.java, ::inject)
        ScreenInjection.bind(factories, ReAllSyncActivity::class.java, ::inject)
        ScreenInjection.bind(factories, WelriNorDescriptionDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, JobDescriptionSuggestDialogFragment::class.java, ::inject)
        ScreenInjection.bind(factories, OnlineCytaTiaTooltipFragment::class.java, ::inject)
        ScreenInjection.bind(factories, WelrerioVirtualCardReceivedAndReturnedActivity::class.java, ::inject)
        ScreenInjection.bind(factories, WelrerioVirtualCardReceivedActivity::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.main.ui.main.MainActivity::class.java, ::inject)
        // These fill their own fields from the core graph after super's injection (injectFromAppComponent).
        ScreenInjection.bind(factories, DBReConstructingActivity::class.java) { ScreenInjection.children(it) }
        ScreenInjection.bind(factories, WelriNorFragment::class.java) { ScreenInjection.children(it) }
        ScreenInjection.bind(factories, WelriNorContentsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, MyPageHelpButtonFragment::class.java) {
            ScreenInjection.children(it)
            it.actionLogger = component.actionLogger
        }
    }

    /** The career tabs' saved list positions; one for the process, shared by both tabs (a refresh clears all). */
    private val welriNorScrollPositions by lazy { app.scroll2.ScrollPositionStore() }

    /**
     * The career tab (WelriNorContentsFragmentInjector's recipe): its view models load through the
     * career-tab repository (app.welrinor.data.WelriNorRepository over the event API and the Realm),
     * the sync as WelriNorContentsLoader on the graph's dispatcher; the notification kind and action
     * id are the host main screen's. The fragment fills its other fields itself (injectFromAppComponent).
     */
    @JvmStatic
    fun inject(fragment: WelriNorContentsFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val repository = app.welrinor.data.WelriNorRepository(
            component.api(api.client.EventApi::class.java), component.realmProvider()
        )
        fragment.viewModelProviderFactory = net.dorviria.component.main.welriNor.content.WelriNorContentsViewModelProviderFactory(
            net.dorviria.component.main.welriNor.content.WelriNorContentsDependencies(
                { app.di.provider.WelriNorContentsLoader(component.useCaseDispatcher(), repository) },
                { welriNorScrollPositions },
                { by.WelriNorItemsStore.Factory(repository) }
            )
        )
        val host = fragment.activity as? net.dorviria.component.main.ui.main.MainActivity
        fragment.notificationKind = host?.getNotificationKind() ?: notification.type.NotificationType.NONE
        fragment.notificationActionId = host?.getNotificationActionId() ?: core.option.None
    }

    /** The workers' injector factories (injection.AppComponent.workerInjectorFactories). */
    @JvmStatic
    fun putWorkers(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, PostEightAdImpressionWorker::class.java, ::inject)
        ScreenInjection.bind(factories, SendFriendCardWorker::class.java, ::inject)
        ScreenInjection.bind(factories, SendFenraBexActionLogWorker::class.java, ::inject)
    }

    /**
     * The hiring-requirement action logs are the Realm rows of fenrabex.data.RealmFenraBexRepository (the other
     * versions' ConnectionListStore: its getItems/addItem are the items and add, its setItems deletes the given
     * logs' rows), as the other graph handed ActionLogTask its connection list store.
     */
    @JvmStatic
    fun inject(worker: SendFenraBexActionLogWorker) {
        val store = fenrabex.data.RealmFenraBexRepository(component.realmProvider())
        worker.repository = object : hiring.HiringRequirementActionLogRepository {
            override val items: List<app.tallarex.FenraBexActionLog> get() = store.getItems()
            override fun add(actionLog: app.tallarex.FenraBexActionLog) = store.addItem(actionLog)
            override fun delete(actionLogs: List<app.tallarex.FenraBexActionLog>) = store.setItems(actionLogs)
        }
        worker.apiProvider = component.api(api.client.RequirementApi::class.java)
    }

    /** A person's detail sync (people API into the SQLite stores, photo URLs through the people API). */
    private fun personDetailSyncer(): app.person4.PersonDetailSyncer {
        val component = component
        val peopleApi = component.peopleApi()
        return app.person4.PersonDetailSyncer(
            component.useCaseDispatcher(), peopleApi, component.notificationHelper, component.cardSqliteDataSource(),
            component.personDao(), component.workManager, component.apiService, component.remoteConfig,
            app.persons2.PersonPhotoUseCase(component.useCaseDispatcher(), peopleApi)
        )
    }

    /**
     * The friend card upload: the OCR image upload, the card registration over the friend card API
     * (its answer imported into the SQLite stores, the OCR data into the Realm) and the friend
     * photo list of the photo store.
     */
    @JvmStatic
    fun inject(worker: SendFriendCardWorker) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val photoDataStore = component.userRepository
        worker.context = component.context
        worker.photoDataDao = photoDataStore
        worker.friendCardStore = scan.FriendCardForRegistration()
        worker.photoDataSource = app.photo.PhotoDataList(photoDataStore, net.dorviria.datasource.sqlite.Card.CardKind.Friend)
        worker.postOCRCardUseCase = app.profile.image.ImageUploadUseCase(
            dispatcher, component.api(api.client.OcrResultCardApi::class.java), component.realmProvider(),
            captureconfig.CaptureSettings(component.countryDependentSettings)
        )
        worker.friendCardRepository = scan.FriendCardRepository()
        worker.sendFriendCardUseCase = net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase(
            dispatcher,
            component.context,
            component.api(api.client.FriendCardApi::class.java),
            photoDataStore,
            captureconfig.CaptureSettings(component.countryDependentSettings),
            app.contact.card.FriendCardImporter(
                component.cardSqliteDataSource(), component.personDao(), component.workManager,
                component.remoteConfig, component.apiService
            ),
            ocr.OcrDataStore(component.realmProvider())
        )
        worker.gson = component.syncManager
        worker.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * Returning the own card: the virtual card API with the sender's detail sync; the use case
     * writes the exchange state the button state store reads (one value per screen, NONE at first).
     */
    @JvmStatic
    fun inject(activity: WelrerioVirtualCardReceivedActivity) {
        val component = component
        val exchangeState = app.webview.MutableValue(welrerio.exchange.ExchangeState.NONE)
        ScreenInjection.children(activity)
        activity.returnedCardButtonStateStore = returnedcard.ReturnedCardButtonStateStore(exchangeState)
        activity.userIconImageBinder = userIconBinder()
        activity.cardImageLoader = cardImageLoader()
        activity.actionLogger = component.actionLogger
        activity.returnWelrerioVirtualCardUseCase = meldetra.MeldeTraExchangeUseCase(
            component.useCaseDispatcher(),
            app.cache.welrerio.WelrerioVirtualCardRepository(
                component.api(api.client.VirtualCardApi::class.java), personDetailSyncer(), component.context
            ),
            exchangeState
        )
    }

    /** The ad impression client of the ad API clients (end_point_ad_imp_api) over the graph's HTTP client. */
    @JvmStatic
    fun inject(worker: PostEightAdImpressionWorker) {
        worker.adMeasureApi = adapi.AdApiClients(component.context, adapi.AdSource(component.okHttpClient()))
            .impressionApi.create(admeasure.AdMeasureApi::class.java)
    }

    /**
     * Closing the tooltip clears the application flag that shows it (ApplicationFlagRepository's
     * online-exchange tooltip flag, its selected state), as the other graph's flag store did.
     */
    @JvmStatic
    fun inject(fragment: OnlineCytaTiaTooltipFragment) {
        val flags = flags()
        ScreenInjection.children(fragment)
        fragment.changeOnlineCytaTiaTooltipFlagUseCase = app.feed.post.BooleanStateUseCase(
            component.useCaseDispatcher(),
            object : app.settings.FlagSettingStore {
                override fun setEnabled(value: Boolean) = flags.setSelected(value)
            }
        )
    }

    /** The own card's identification info from the profile cards (card table, display-card conditions, Realm). */
    @JvmStatic
    fun inject(activity: WelrerioVirtualCardReceivedAndReturnedActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.cardImageLoader = cardImageLoader()
        activity.userIconImageBinder = userIconBinder()
        activity.myCardIdentificationInfoStore = card.view.CardImageProvider(
            card.view.CardRepository(
                component.cardSqliteDataSource(),
                displaycard.DisplayCardConditionRepository(
                    app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
                ),
                component.realmProvider()
            )
        )
        activity.actionLogger = component.actionLogger
    }

    @JvmStatic
    fun inject(activity: NewsDetailAdConversionActivity) {
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.notificationActionLogger = NotificationKindLogger(component.actionLogger)
    }

    @JvmStatic
    fun inject(activity: NewsDetailEventAttendedActivity) {
        ScreenInjection.children(activity)
        activity.accountManager = component.accountManager
        activity.environmentConfiguration = component.localizer
        activity.activityIntentResolver = component.activityIntentResolver
    }

    @JvmStatic
    fun inject(activity: NewsActivity) {
        ScreenInjection.children(activity)
        activity.notificationActionLogger = NotificationKindLogger(component.actionLogger)
    }

    @JvmStatic
    fun inject(fragment: NotificationSettingMenuDialogFragment) {
        ScreenInjection.children(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.activityIntentResolver = component.activityIntentResolver
    }

    /** The own profile: the graph's person DAO and its profile cards (as CardUpdateRemindActivity reads it). */
    @JvmStatic
    fun inject(activity: ConversionOptionLandingActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
        activity.userStatusStore = component.fileStorage
        activity.myProfile = net.dorviria.domain.store.profile.MyProfile(
            component.personDao(),
            card.view.CardRepository(
                component.cardSqliteDataSource(),
                displaycard.DisplayCardConditionRepository(
                    app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
                ),
                component.realmProvider()
            )
        )
    }

    /** The sync scheduler and the running-sync check, as EightApplication's injection builds them. */
    @JvmStatic
    fun inject(activity: ReAllSyncActivity) {
        val component = component
        ScreenInjection.children(activity)
        val syncStatus = SyncStatusChecker(component.context, component.chatCallbacks)
        activity.activityIntentResolver = component.activityIntentResolver
        activity.serviceIntentResolver = component.chatCallbacks
        activity.backgroundSyncScheduler = BackgroundSyncScheduler(component.context, component.accountManager, syncStatus)
        activity.serviceRunningStatusRepository = syncStatus
        activity.actionLogger = component.actionLogger
    }

    /** Both use cases write the application flags (ApplicationFlagRepository, the graph's UserSettings). */
    @JvmStatic
    fun inject(fragment: WelriNorDescriptionDialogFragment) {
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.setIsNeedWelriNorMarketingNaviDialogDisplayUseCase = WelriNorQuery(dispatcher, flags())
        fragment.setCurrentWelriNorKindUseCase = WelriNorUseCase(dispatcher, flags())
    }

    /** The navi-read event over AccountApi, the job description update over ProfileApi into the Realm person. */
    @JvmStatic
    fun inject(fragment: JobDescriptionSuggestDialogFragment) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        ScreenInjection.children(fragment)
        fragment.actionLogger = component.actionLogger
        fragment.jobDescriptionSuggestDialogEventUseCase = app.account3.JobDescriptionReadUseCase(
            app.account3.NaviReadRepository(component.api(api.client.AccountApi::class.java), dispatcher),
            component.databaseHelper,
            dispatcher
        )
        fragment.updateJobDescriptionUseCase = app.domain.usecase.JobDescriptionUpdater(
            dispatcher,
            component.api(api.client.ProfileApi::class.java),
            app.person6.PersonProfileWriter(component.realmProvider())
        )
    }

    /**
     * The main screen's tab change requests: one for the whole app, so the screens that ask for a
     * tab (HomeTabChangeUseCase) and the main screen that switches to it share it.
     */
    val homeTabChangeSubject: home.card.HomeTabChangeSubject by lazy { home.card.HomeTabChangeSubject() }

    /** The forced contacts display mode: one for the whole app (the main screen sets it, the contacts tab reads it). */
    val forcedContactDisplayModeStore: app.contacts.PersonTypeRepository by lazy { app.contacts.ForcedContactDisplayModeStore() }

    /** The purchase keeper of the billing stand-in (no purchase ever arrives: the user stays unpaid). */
    val purchaseListener: app.billing.PurchaseListener by lazy { app.billing.UnpaidPurchaseListener() }

    /**
     * The sequentially scanned friend cards (the photo store's friend-card photos with their entry
     * tiers, the premium status read from the own person's row), its changes on the main thread
     * (app.photos.PhotoDataList), as the scan list screens read them.
     */
    fun scannedCardsStore(): scan.MemoDraftSource {
        val component = component
        return scan.ScannedCardsStore(
            app.photos.PhotoDataList(
                app.photo.PhotoDataList(component.userRepository, net.dorviria.datasource.sqlite.Card.CardKind.Friend)
            ),
            datasource.DataSourceFactory(component.fileStorage, component.personDao()).create(premium.PersonDaoKind.PERSON_DAO),
            app.friendcard.FenbeRaStatusFactory(
                app.friendcard.PersonCount(component.personDao()), component.userRepository, component.realmProvider()
            )
        )
    }

    /**
     * The main screen: bottom tabs, home dialogs, the start-up use cases (smart device, app launch,
     * premium promotion, billing check over the billing stand-in), the home refresh and ads, the
     * online exchange status (the graph's status holder) and its tooltip.
     */
    @JvmStatic
    fun inject(activity: net.dorviria.component.main.ui.main.MainActivity) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val context = component.context
        val flags = flags()
        val preferences = app.preferences.AppPreferences(component.sharedPreferences, component.syncManager)
        val homeTabState = component.crashReporter
        val badges = badge.HomeBadgeRepositoryImpl()
        val unreadCounts = app.career2.CareerRepository(component.realmProvider())
        ScreenInjection.children(activity)
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.currentSessionStore = component.clock
        activity.setForcedContactDisplayModeUseCase = app.usecase.ContactDisplayModeUseCase(dispatcher, forcedContactDisplayModeStore)
        activity.postSmartDeviceUseCase = usecase.PostSmartDeviceUseCase(dispatcher, context)
        activity.sharedPreferences = preferences
        activity.userStatusStore = component.fileStorage
        activity.feature = component.navigator
        activity.homeRefreshUseCase = component.homeRefreshUseCase()
        activity.reloadPremiumPromotionUseCase = app.mapping2.ReloadPremiumPromotionUseCase(
            dispatcher, component.api(api.client.PremiumPromotionApi::class.java),
            promotion.PremiumPromotionSaver(component.realmProvider())
        )
        val sysaVexFlag = sysavex.IsNeedToDisplayUnReadSysaVexRepository(component.sharedPreferences)
        activity.updateIsNeedToDisplayUnReadSysaVexUseCase = sysavex.NeedToDisplayUnReadSysaVexFlowFactory(dispatcher, sysaVexFlag)
        activity.isNeedToDisplayUnReadSysaVexStore = sysavex.NeedToDisplayUnReadSysaVexSource(sysaVexFlag)
        val homeTabChangeUseCase = app.mapping2.HomeTabChangeUseCase(dispatcher, homeTabChangeSubject)
        activity.homeTabChangeUseCase = homeTabChangeUseCase
        activity.homeTabChangeStore = homeTabChangeSubject
        activity.applicationFlagRepository = flags
        activity.billingStatusCheckUseCase = app.rx.consumer.GoogleContractsPostTask(
            dispatcher, context,
            net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase(
                dispatcher, component.api(api.client.ContractApi::class.java), purchaseListener,
                app.rx.consumer.PurchaseAcknowledgeTask(dispatcher, purchaseListener),
                component.loadUserStatusUseCase as usecase.JobChangeIntentionProvider,
                app.view.PremiumPlanLabels(component.countryDependentSettings), context
            ),
            component.actionLogger, billingclient.BillingClientRepository()
        )
        // The job-change-intention status is this screen's own holder, as the graph's user-status load
        // keeps its own (app.di.AppComponent.getLoadUserStatusUseCase): nothing here sets it to SHOW, so
        // the launcher's show action is never asked for and this version has no such dialog to show.
        activity.mainActivityNaviDialogsLauncher = app.ui2.DialogCoordinator(
            home.card.DisplayDecisionValue(component.tutorialDisplayFlag()),
            component.actionLogger,
            home.card.DisplayStatusHolder(),
            object : refresh.Refreshable {
                override fun refresh() = Unit
            },
            homeTabChangeUseCase,
            suggestion.ActivityModule(display.DisplayStateStore()),
            message.ActivityHolder(unread.UnreadMessageSource()),
            career.CardEditListener(flags, context),
            homeTabState
        )
        activity.finishFirstHomeTutorialUseCase = app.action3.LoadFromFileTask(dispatcher, component.tutorialDisplayFlag())
        activity.onlineCytaTiaStatusStore = app.ui.exchange.OnlineCytaTiaStatusStore(component.logger)
        activity.homeTabState = homeTabState
        activity.onlineCytaTiaTooltipStateStore = onlineCytaTiaTooltipState(flags, component.fileStorage)
        val statusHolder = component.logger
        activity.resetOnlineCytaTiaStatusUseCase = exchange.PersonListLoader(
            dispatcher,
            object : app.cytatia.OnlineExchangeStatusListener {
                override fun onStatus(status: net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus) =
                    statusHolder.setStatus(status)

                override fun reset() =
                    statusHolder.setStatus(net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus.Idle)
            }
        )
        activity.setWelriNorInitialViewUseCase = app.galvavio.SetWelriNorInitialViewUseCase(dispatcher, component.careerInitialViewHolder)
        activity.welrerioVirtualCytaTiaEventRepository = component.permissionChecker
        activity.loadAdsUseCase = app.ads.AdRequirementUseCase(
            component.rxScheduler, component.sessionManager.sessionObserver.repository as app.feed.ads.AdRepository, component.clock
        )
        activity.sendAppLaunchUseCase = usecase.DailyRefreshUseCase(
            dispatcher, context, preferences, component.api(api.client.AccountApi::class.java)
        )
        activity.mainActivityBinder = app.ui2.BottomTabController(
            activity,
            net.dorviria.component.main.ui.main.MainPagerAdapter(activity.supportFragmentManager, activity),
            app.ui2.IconBinder(
                home.ProfileCardSummary(unreadCounts), activity, component.actionLogger, component.airshipUtil,
                homeTabState, badges, unreadCounts
            ),
            scannedCardsStore(),
            badges,
            counter.ActivityModule(),
            component.actionLogger,
            component.airshipUtil,
            homeTabState,
            app.person6.PersonNameFlow(
                component.personDao(), component.realmProvider(),
                net.dorviria.domain.person.PersonId(component.personIdRawValueRepository.value)
            ),
            app.profileicon.ProfileIconRepository(component.cacheStore),
            userIconBinder(),
            context
        )
    }

    /**
     * The online card exchange tooltip: shown while the application flag that the tooltip clears
     * on close is set (ApplicationFlagRepository's isSelected), with the domestic image for a user
     * in Japan and the international one otherwise. The flag is read when the main screen starts;
     * no change follows while it is open (only the tooltip itself clears it).
     */
    private fun onlineCytaTiaTooltipState(
        flags: ApplicationFlagRepository,
        userStatus: app.userstatus.UserStatusRepository,
    ): app.webview.ValueSource<home.OnlineCytaTiaTooltipState> =
        object : app.webview.ValueSource<home.OnlineCytaTiaTooltipState> {
            override fun observeChanges(): io.reactivex.rxjava3.core.Observable<home.OnlineCytaTiaTooltipState> =
                io.reactivex.rxjava3.core.Observable.never()

            override fun getValue(): home.OnlineCytaTiaTooltipState = when {
                !flags.isSelected() -> home.OnlineCytaTiaTooltipState.Hidden
                userStatus.isJapan ->
                    home.OnlineCytaTiaTooltipState.Show(home.OnlineCytaTiaTooltipState.DisplayType.DOMESTIC)
                else -> home.OnlineCytaTiaTooltipState.Show(home.OnlineCytaTiaTooltipState.DisplayType.INTERNATIONAL)
            }
        }
}
