package net.dorviria.component.main.news

import api.client.NewsApi
import api.client.NewsItemApi
import app.ads.AdImageLoader
import app.callbacks3.NewsItemActionHandler
import app.callbacks3.NewsListSource
import app.callbacks3.NewsSyncTask
import app.di.ScreenInjection
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.injection.builders.LoadingStateBinder
import app.news.NewsItemList2
import app.profileicon.ProfileIconRepository
import dagger.android.AndroidInjector
import datasource.DataSourceFactory
import notifications.NotificationItems
import notifications.NotificationList
import premium.PersonDaoKind
import javax.inject.Provider

/**
 * Fills the news screens' injected fields from the core graph (app.di.AppComponent2), as the
 * other versions' injectors in app/injection built them (NewsFragmentInjector,
 * LinkedUsersActivityInjector).
 */
object NewsInjection {

    private val component get() = app.di.ComponentHolder.getComponent()

    /**
     * The news tab: the news and service message loads (stored in Realm), the read marker, and
     * the list over the stored news and service messages (NewsItemList2) with the session's
     * notification-list ads put in (NotificationItems; the ad stand-in stores none).
     */
    @JvmStatic
    fun inject(fragment: NewsFragment) {
        val component = component
        ScreenInjection.children(fragment)
        val dispatcher = component.rxScheduler
        val realm = component.realmProvider()
        val context = component.context
        fragment.feature = component.navigator
        fragment.loadNewsUseCase = NewsListSource(
            dispatcher, component.api(NewsApi::class.java), realm, component.feedPostStateProvider()
        )
        fragment.loadServiceMessagesUseCase = NewsSyncTask(dispatcher, component.api(NewsItemApi::class.java), realm)
        val news = NewsItemList2(realm)
        val ads = NotificationItems(
            component.sessionManager.sessionObserver.repository,
            news,
            DataSourceFactory(component.fileStorage, component.personDao()).create(PersonDaoKind.USER_STATUS),
        )
        val adLoader = AdImageLoader(dispatcher, context)
        fragment.newsListAdapter = NewsListAdapter(
            context,
            NotificationList(news, ads),
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)),
            CompanyLogoBinder(component.eightImageLoader()),
            fragment,
            component.actionLogger,
            LoadingStateBinder(),
            adLoader,
            adLoader,
        )
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.markNewsAsReadUseCase = NewsItemActionHandler(dispatcher, realm)
        fragment.airshipUtil = component.airshipUtil
        fragment.actionLogger = component.actionLogger
        fragment.oneTimeActionLogger = component.sessionManager.sessionObserver.oneTimeActionLogger
        fragment.currentSessionStore = component.clock
    }

    /**
     * The users a linked-users news item names (app/injection/LinkedUsersActivityInjector): the
     * list over the stored news item (NewsItemList), rows through the shared person row renderer
     * with the activity as its tap listener.
     */
    @JvmStatic
    fun inject(activity: LinkedUsersActivity) {
        val component = component
        ScreenInjection.children(activity)
        activity.linkedUserListAdapter = LinkedUserListAdapter(
            component.context,
            app.news.NewsItemList(activity.newsId, component.realmProvider(), component.syncManager),
            ScreenInjection.userItemRenderer(activity),
        )
        activity.activityIntentResolver = component.activityIntentResolver
        activity.notificationActionLogger = app.actionlog.NotificationKindLogger(component.actionLogger)
        activity.feature = component.navigator
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, NewsFragment::class.java, ::inject)
        ScreenInjection.bind(factories, LinkedUsersActivity::class.java, ::inject)
    }
}
