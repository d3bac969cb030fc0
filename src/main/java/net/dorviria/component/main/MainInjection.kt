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
        // These fill their own fields from the core graph after super's injection (injectFromAppComponent).
        ScreenInjection.bind(factories, DBReConstructingActivity::class.java) { ScreenInjection.children(it) }
        ScreenInjection.bind(factories, WelriNorFragment::class.java) { ScreenInjection.children(it) }
        ScreenInjection.bind(factories, WelriNorContentsFragment::class.java) { ScreenInjection.children(it) }
        ScreenInjection.bind(factories, MyPageHelpButtonFragment::class.java) { ScreenInjection.children(it) }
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
}
