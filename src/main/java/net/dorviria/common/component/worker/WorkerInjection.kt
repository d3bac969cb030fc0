package net.dorviria.common.component.worker

import app.di.ComponentHolder
import app.di.ScreenInjection
import app.preferences.AppPreferences
import net.dorviria.common.component.worker.notification.ReceivePopularSkillReportWorker
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker
import net.dorviria.component.services.fcm.EightFirebaseMessagingService
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * Fills the push-message workers' injected fields from the core graph (app.di.AppComponent2),
 * as the other versions' injectors in app/injection did (ReceiveChatMessageWorkerInjector,
 * ReceiveServiceMessageWorkerInjector, ...); injection.AppComponent binds them through
 * [putWorkers] (DaggerWorker.doWork looks them up by class).
 */
object WorkerInjection {

    private val component get() = ComponentHolder.getComponent()

    /**
     * A chat message push: the preferences (the room shown now), the action log, the intents of
     * the room screen and of the thumbs-up broadcast, and the badge counts' refresh.
     */
    @JvmStatic
    fun inject(worker: ReceiveChatMessageWorker) {
        val component = component
        worker.sharedPreferences = AppPreferences(component.sharedPreferences, component.syncManager)
        worker.actionLogger = component.actionLogger
        worker.activityIntentResolver = component.activityIntentResolver
        worker.serviceIntentResolver = component.chatCallbacks
        worker.getUnreadBadgeCountsUseCase = component.feedPostStateProvider()
    }

    /** A service message push: the message loaded by id over the news item API. */
    @JvmStatic
    fun inject(worker: ReceiveServiceMessageWorker) {
        val component = component
        worker.context = component.context
        worker.activityIntentResolver = component.activityIntentResolver
        worker.loadServiceMessageUseCase = app.callbacks3.NewsItemByIdSource(
            component.rxScheduler, component.api(api.client.NewsItemApi::class.java)
        )
    }

    /**
     * A popular skill report push: the report's news item read from Realm (the news list loaded
     * over the news API into Realm first when it is not there yet) and the report screen's intents.
     */
    @JvmStatic
    fun inject(worker: ReceivePopularSkillReportWorker) {
        val component = component
        val realm = component.realmProvider()
        worker.realmManager = realm
        worker.loadNewsUseCase = app.callbacks3.NewsListSource(
            component.rxScheduler, component.api(api.client.NewsApi::class.java), realm, component.feedPostStateProvider()
        )
        worker.activityIntentResolver = component.activityIntentResolver
    }

    /**
     * The background sync as the other graph built it (BackgroundSyncWorkerInjector's recipe): the SQLite
     * stores, the Volley queue, new image loaders, the person detail and history syncs over the people API, a new
     * API client per read, the company page reloads kept in the company store (app.company3.CompanyPageStore over
     * company.list.CompanyLocalStore, as the company screens keep them), the own card API, and the card-code
     * exchange whose answer is imported like a friend card (FriendCardImporter, the graph's one CardIdFactory).
     */
    @JvmStatic
    fun inject(worker: BackgroundSyncWorker) {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val peopleApi = component.peopleApi()
        val photoUrls = app.persons2.PersonPhotoUseCase(dispatcher, peopleApi)
        worker.backgroundSync = appreset.EventSyncer(
            component.context,
            component.personDao(),
            component.cardSqliteDataSource(),
            component.workManager,
            component.notificationHelper,
            app.net.JsonFetcher(component.context, component.localizer, component.taskQueue),
            component.eightImageLoader(),
            component.localDataSource,
            app.person4.PersonDetailSyncer(
                dispatcher, peopleApi, component.notificationHelper, component.cardSqliteDataSource(),
                component.personDao(), component.workManager, component.apiService, component.remoteConfig, photoUrls
            ),
            component.httpClient,
            supply.Supplier { app.net.ApiClient(component.context, component.localizer, component.taskQueue) },
            component.actionLogger,
            app.sync4.SyncStatusChecker(component.context, component.chatCallbacks),
            component.countryDependentSettings,
            app.view.CardImagePreloader(component.eightImageLoader()),
            app.post.item2.ImageLoaderHolder(component.eightImageLoader()),
            app.company3.CompanyFollowersLoader(
                dispatcher, component.api(api.client.CompanyApi::class.java),
                app.company3.CompanyPageStore(company.list.CompanyLocalStore(component.context, component.realmProvider()))
            ),
            component.cardStoreHolder(),
            app.mapping2.ExchangeCodeUseCase(
                dispatcher, peopleApi,
                app.contact.card.FriendCardImporter(
                    component.cardSqliteDataSource(), component.personDao(), component.workManager,
                    component.remoteConfig, component.apiService
                )
            ),
            photoUrls,
            app.mapping2.LoadEightCardsUseCase(
                dispatcher, peopleApi, photoUrls, component.notificationHelper, component.personDao(),
                component.cardSqliteDataSource()
            ),
            app.person2.PersonIdMatcher(component.personIdRawValueRepository),
            app.person4.PersonHistoryLoader(
                dispatcher, peopleApi,
                app.person6.PersonTransactionWriter(component.notificationHelper, component.workManager, component.remoteConfig)
            )
        )
    }

    /**
     * A push message as it arrives (the other graph's EightFirebaseMessagingServiceInjector): the
     * account, the device registration sent on a new token, the message handed to
     * ProcessFirebaseMessagingWorker (app.image.ImageLoader2, the message scheduler) and the
     * Airship hand-over.
     */
    @JvmStatic
    fun inject(service: EightFirebaseMessagingService) {
        val component = component
        service.eightNewAccountManager = component.accountManager()
        service.postSmartDeviceUseCase = usecase.PostSmartDeviceUseCase(component.rxScheduler, component.context)
        service.processFirebaseMessagingUseCase = app.image.ImageLoader2(component.useCaseDispatcher(), component.context)
        service.airshipUtil = component.airshipUtil
    }

    /**
     * A push message's work (the other graph's ProcessFirebaseMessagingWorker injector): the
     * notifications' intents, the signed-in person, the release gate and the ONE online exchange
     * channel the exchange screens observe (MyPageInjection's).
     */
    @JvmStatic
    fun inject(worker: ProcessFirebaseMessagingWorker) {
        val component = component
        worker.context = component.context
        worker.chatCallbacks = component.chatCallbacks
        worker.activityIntentResolver = component.activityIntentResolver
        worker.personDao = component.personDao()
        worker.releaseFeatureGate = component.navigator
        worker.onlineCytaTiaEventDispatcher = net.dorviria.component.myPage.MyPageInjection.onlineCytaTiaEvents
    }

    /**
     * A news push (link, exchange, share, ad conversion ... ): the news item read from Realm (the
     * news list loaded over the news API into Realm first when it is not there yet), and for an
     * exchange the person's cards, memos, dates and tags fetched over the HTTP client into the
     * SQLite stores, the photo URL through the people API.
     */
    @JvmStatic
    fun inject(worker: ReceiveNewsWorker) {
        val component = component
        val realm = component.realmProvider()
        worker.realmManager = realm
        worker.personDao = component.personDao()
        worker.cardDao = component.cardSqliteDataSource()
        worker.eightHttpRequestUtils = app.net.JsonFetcher(component.context, component.localizer, component.taskQueue)
        worker.memoDao = component.workManager
        worker.gson = component.syncManager
        worker.loadNewsUseCase = app.callbacks3.NewsListSource(
            component.rxScheduler, component.api(api.client.NewsApi::class.java), realm, component.feedPostStateProvider()
        )
        worker.loadPhotoUrlUseCase = app.persons2.PersonPhotoUseCase(component.useCaseDispatcher(), component.peopleApi())
        worker.activityIntentResolver = component.activityIntentResolver
    }

    /** The push message service's injector (it injects itself through the application's injector). */
    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, EightFirebaseMessagingService::class.java, ::inject)
    }

    /** A chat message push: the room, then its newest messages, loaded into Realm (ChatInjection's). */
    @JvmStatic
    fun inject(worker: LoadLatestMessageWorker) {
        worker.loadLatestMessagesUseCase = net.dorviria.component.chat.ChatInjection.loadLatestMessagesUseCase()
    }

    /** The thumbs-up reply of a chat notification: sent over the chat API (ChatInjection's). */
    @JvmStatic
    fun inject(worker: net.dorviria.component.services.SendChatMessageWorker) {
        worker.sendChatMessageUseCase = net.dorviria.component.chat.ChatInjection.sendChatMessageUseCase()
    }

    @JvmStatic
    fun putWorkers(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, ReceiveChatMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceiveServiceMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceivePopularSkillReportWorker::class.java, ::inject)
        ScreenInjection.bind(factories, BackgroundSyncWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ProcessFirebaseMessagingWorker::class.java, ::inject)
        ScreenInjection.bind(factories, ReceiveNewsWorker::class.java, ::inject)
        ScreenInjection.bind(factories, LoadLatestMessageWorker::class.java, ::inject)
        ScreenInjection.bind(factories, net.dorviria.component.services.SendChatMessageWorker::class.java, ::inject)
    }
}
