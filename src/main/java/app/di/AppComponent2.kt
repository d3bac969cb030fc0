package app.di

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.RequestQueue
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
import com.google.gson.Gson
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
 * Accessors for the app-wide object graph (properties: app.di.AppComponent implements their
 * getters). Names do not match their return types, so callers must pick an accessor by the type it
 * returns, not by its name. For example, sessionStore returns a Callback, while clock returns the
 * SessionStore.
 */
interface AppComponent2 {
    val apiService: PersonLabelStore

    val localDataSource: RequestQueue

    /** The in-memory bitmap cache, cleared when memory runs low. */
    val cacheStore: useroption.BitmapCache

    val sessionStore: Callback

    val tokenStore: CardUpdateSyncObserver

    val localizer: EnvironmentConfig

    val resourceProvider: EnvironmentConfigProvider

    val rxScheduler: ScreenStateDispatcher

    val jsonParser: RequestDelayer

    val navigator: ReleaseFeatureGate

    val databaseHelper: DefaultDisplayState

    val context: Context

    val remoteConfig: ZalmeVoDao

    val taskQueue: ApiHeaders

    val eventBus: BirthDateSaveState

    val analytics: ui.ActivityLifecycleSubscriber

    val transactionRunner: RealmProvider

    val logger: OnlineCytaTiaStatusHolder

    val crashReporter: HomeTabHolder

    val pushManager: BitmapCache

    /**
     * Hands out a Realm instance; whoever receives it must close it on the thread that opened it.
     */
    val realm: Realm

    val permissionChecker: ExchangeView

    val workManager: MemoStore

    val httpClient: NetworkClient

    val buildConfig: DatabaseHolder

    val settings: PersonDaoHolder

    val chatCallbacks: ChatCallbacks

    val activityIntentResolver: NavigationIntents

    val userRepository: PhotoDataStore

    val preferenceStore: EducationalRecordEditor

    val searchRepository: RecentAccessStore

    val newsRepository: LabelDao

    val sqliteAccountDataSource: CardSqliteDataSource

    val sqliteCardDataSource: PersonDao

    val cardRepository: FullTextSearch

    /**
     * Volley's in-memory image cache, separate from the disk cache returned by diskCache().
     */
    val imageCache: ImageLoader.ImageCache

    val sharedPreferences: SharedPreferences

    val deviceInfo: OneCounter

    val notificationHelper: DatabaseProvider

    val clock: SessionStore

    val fileStorage: UserStatusRepository

    val syncManager: Gson

    val accountManager: EightNewAccountManager

    val countryDependentSettings: KeyPackageSource

    val diskCache: DiskBasedCache

    val airshipUtil: PushMessagingService

    val personIdRawValueRepository: app.person2.PersonIdRawValueRepository

    val loadUserStatusUseCase: app.dispatch5.SingleUseCase<app.userstatus.UserStatus>

    val sessionManager: net.dorviria.domain.session.SessionManager

    // The accessors the application component (app.di2.AppComponentImpl) reads its parent
    // component through, by the type each returns.

    /** The dispatcher that the app's use cases run on; one for the whole graph. */
    fun useCaseDispatcher(): app.dispatch5.UseCaseDispatcher

    fun personDao(): PersonDao = sqliteCardDataSource

    fun cardSqliteDataSource(): CardSqliteDataSource = sqliteAccountDataSource

    fun realmProvider(): RealmProvider = transactionRunner

    fun realm(): Realm = realm

    fun accountManager(): EightNewAccountManager = accountManager

    fun sharedPreferences(): SharedPreferences = sharedPreferences

    fun imageCache(): ImageLoader.ImageCache = imageCache

    fun zalmeVoDao(): ZalmeVoDao = remoteConfig

    fun labelDao(): LabelDao = newsRepository

    fun cardUpdateSyncObserver(): CardUpdateSyncObserver = tokenStore

    /** The action logger (app.di.AppComponent builds a new one on each read). */
    val actionLogger: app.actionlog.ActionLogger

    /**
     * Which career tab the main screen asked to open; one for the whole graph, so the main screen
     * (SetWelriNorInitialViewUseCase) and the career tab fragments (WelriNorInitialViewStore) share it.
     */
    val careerInitialViewHolder: app.welrinor.data.CareerInitialViewHolder

    /**
     * A new image loader over the graph's Volley queue and caches, the session's headers and the
     * own person's DAO (the screens' "eightImageLoader").
     */
    fun eightImageLoader(): app.image.glide.ImageLoader2 = app.image.glide.ImageLoader2(
        localDataSource, imageCache, context, app.preferences.AppPreferences(sharedPreferences, syncManager),
        sqliteCardDataSource, localizer, sessionStore, taskQueue, httpClient, cacheStore
    )

    // The Retrofit API clients (what app.di2.AppComponentImpl's postApi(), peopleApi(), ... hand out).

    /** The graph's plain HTTP client, the base of [authenticatedClient]; one for the whole graph. */
    fun okHttpClient(): okhttp3.OkHttpClient

    /**
     * [okHttpClient] with an [app.http.auth.AuthInterceptor]: requests to the app's own hosts carry
     * the account's bearer token and the session's API headers. One for the whole graph.
     */
    fun authenticatedClient(): app.net.InterceptingClient

    /**
     * A new provider of the Retrofit client of [service]: a new builder over the API end point and
     * [authenticatedClient] that reads JSON with [api.client.ApiConverterFactory] (and plain text,
     * such as RequirementApi's page, with Retrofit's scalars converter, the next factory it leaves
     * other types to), and a new error handler that broadcasts a re-authentication request on HTTP 401.
     */
    fun <T> api(service: Class<T>): api.client.ApiProvider<T> = helper.ApiProviders.createProvider(
        di.provider.ScopeKey(),
        di.provider.RequestProvider.create(di.provider.ScopeKey(), localizer.apiEndPoint, authenticatedClient())
            .addConverterFactory(api.client.ApiConverterFactory())
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create()),
        service,
        api.client.ReAuthErrorHandler(context, httpClient)
    )

    fun postApi(): api.client.ApiProvider<api.client.PostApi> = api(api.client.PostApi::class.java)

    fun peopleApi(): api.client.ApiProvider<api.client.PeopleApi> = api(api.client.PeopleApi::class.java)

    fun socialAccountApi(): api.client.ApiProvider<api.client.SocialAccountApi> = api(api.client.SocialAccountApi::class.java)

    /**
     * The Nikkei account link (NikkeiWebViewActivity): a new use case per call over the WebView's
     * process-wide cookie store, the social account and social service APIs.
     */
    fun nikkeiUseCase(): net.dorviria.domain.usecase.NikkeiUseCase = net.dorviria.domain.usecase.NikkeiUseCase(
        context, app.view.CookieManagerHolder(android.webkit.CookieManager.getInstance()), localizer,
        app.preferences.AppPreferences(sharedPreferences, syncManager), httpClient,
        peoplecache.PeopleCacheReader(sqliteCardDataSource), socialAccountApi(), api(api.client.SocialServiceApi::class.java)
    )

    // The home screen's refresh (what the other graph's createReloadFeedPostsUseCase and
    // createActionLogUseCase handed to HomeFragment and MainActivity).

    /** The has-new-feed-post flag; one for the whole graph (the badge and the home screen share it). */
    fun feedPostStateRepository(): badge.FeedPostStateRepository

    /** The feed's order (delivery order, or one post first); one for the whole graph. */
    fun feedSortOrderRepository(): app.ui.state.StateHolder

    /** The home feed's first-page reload, stored in the Realm feed. */
    fun homeFeedLoader(): feedload.FeedLoader = feedload.PostFeedFirstPageLoader(
        api(api.client.FeedApi::class.java), app.feed.ads.FeedRepository(transactionRunner),
        feedSortOrderRepository(), countryDependentSettings
    )

    /**
     * The home feed's ad reload over the ad stand-in, with the session's ad store (the one
     * [sessionManager] was built with) and the current session store.
     */
    fun homeAdLoader(): adload.AdLoader = adload.AdRequirementLoader(
        app.ads.AdRequirementUseCase(
            rxScheduler, sessionManager.sessionObserver.repository as app.feed.ads.AdRepository, clock
        )
    )

    /**
     * Reloads the home screen's sections at once (HomeFragment's reloadFeedPostsUseCase,
     * MainActivity's homeRefreshUseCase): the feed and the ads from this graph, the other four
     * sections as given.
     */
    fun postIdStateUseCase(
        headerLoader: feedparts.HeaderLoader,
        footerLoader: feedparts.FooterLoader,
        recommendationLoader: recommendations.RecommendationLoader,
        eventLoader: eventload.EventLoader,
    ): app.feed.post.PostIdStateUseCase = app.feed.post.PostIdStateUseCase(
        rxScheduler, homeFeedLoader(), headerLoader, footerLoader, recommendationLoader, eventLoader, homeAdLoader()
    )

    /** The Realm writer of the followed-people list and count (GET /following/people.json answers). */
    fun followingUsersWriter(): json.callback.NodeSink = app.realm2.FollowingUserContainerWriter(transactionRunner)

    /** The Realm writer of the followed-companies list and count (GET /following/companies.json answers). */
    fun followingCompaniesWriter(): json.callback.NodeListener = app.realm2.FollowingCompanyContainerWriter(transactionRunner)

    /** The followed-people count (the home feed header's following_person_count). */
    fun followingUserCountStore(): stream.CountFeed = app.realm2.EntityProviderFactory(transactionRunner).create()

    /** The followed-companies count (the home feed header's following_company_count). */
    fun followingCompanyCountStore(): stream.CountStream = app.realm2.RealmManagerFactory(transactionRunner).create()

    /** The home feed header's reload: the followed people's and companies' counts. */
    fun homeHeaderLoader(): feedparts.HeaderLoader = feedparts.FollowingCountsHeaderLoader(
        app.feed2.SummaryFeedSourceAlt(rxScheduler, api(api.client.FollowingApi::class.java), followingUsersWriter()),
        app.feed2.SummaryFeedSource(rxScheduler, api(api.client.FollowingApi::class.java), followingCompaniesWriter())
    )

    /**
     * The home screen's whole refresh (HomeFragment's reloadFeedPostsUseCase, MainActivity's
     * homeRefreshUseCase, HomeItemsDisposables' feed): feed, header counts and ads; this version's
     * home has no footer, recommendation or event section of its own (those rows come with the feed).
     */
    fun homeRefreshUseCase(): app.feed.post.PostIdStateUseCase = postIdStateUseCase(
        homeHeaderLoader(), feedparts.FeedFooterLoader, recommendations.FeedRecommendationLoader, eventload.FeedEventLoader
    )

    /**
     * Fetches the unread badge counts (HomeFragment's getUnreadBadgeCountsUseCase): stored into
     * the Realm count row, a feed unread sets [feedPostStateRepository].
     */
    fun feedPostStateProvider(): usecase.FeedPostStateProvider = usecase.FeedPostStateProvider(
        rxScheduler, api(api.client.SmartDeviceApi::class.java), app.career2.CareerWriter(transactionRunner),
        feedPostStateRepository()
    )

    /**
     * The "tutorial" display flag (what the other graph's createDisplayFlag handed out): shown
     * while the preferences' need-to-tutorial flag is set; once shown, the flag is cleared. The
     * home dialogs read it through DisplayDecisionValue (DialogCoordinator's tutorial state).
     */
    fun tutorialDisplayFlag(): home.card.DisplayFlag = object : home.card.DisplayFlag {
        private val preferences = app.preferences.AppPreferences(sharedPreferences, syncManager)

        override val isNeedToDisplay: Boolean
            get() = preferences.isNeedToTutorial

        override fun setShown(shown: Boolean) {
            preferences.isNeedToTutorial = !shown
        }
    }

    /**
     * The own cards' store (the other graph's AppComponent.cardStoreHolder): its refresh reloads the
     * own cards into the card database (app.domain.usecase.DataSyncUseCase), with the own photo URL,
     * and each card's company after.
     */
    fun cardStoreHolder(): app.card2.CardStoreHolder {
        val dispatcher = useCaseDispatcher()
        val peopleApi = peopleApi()
        val photoUrls = app.persons2.PersonPhotoUseCase(dispatcher, peopleApi)
        return app.card2.CardStoreHolder(
            app.domain.usecase.DataSyncUseCase(
                dispatcher, api(api.client.MyCardApi::class.java), personDao(), cardSqliteDataSource(),
                app.company3.CompanyFollowersLoader(
                    dispatcher, api(api.client.CompanyApi::class.java),
                    app.company3.CompanyPageStore(company.list.CompanyLocalStore(context, realmProvider()))
                ),
                app.mapping2.PersonDataLoader(
                    peopleApi, notificationHelper, personDao(), cardSqliteDataSource(),
                    app.mapping2.ExchangeCodeUseCase(
                        dispatcher, peopleApi,
                        app.contact.card.FriendCardImporter(cardSqliteDataSource(), personDao(), workManager, remoteConfig, apiService)
                    ),
                    photoUrls,
                    app.mapping2.LoadEightCardsUseCase(dispatcher, peopleApi, photoUrls, notificationHelper, personDao(), cardSqliteDataSource())
                ),
                personIdRawValueRepository
            )
        )
    }
}
