package net.dorviria.component.main.news.popularFenraBex

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import api.client.CompanyApi
import app.fenrabex.navigation.FenraBexRouter
import app.fenrabex.navigation.WelriNorRouter
import app.navigation3.NavigationIntents
import app.tallarex.RouteKind
import dorbefen.DorbeFenMapper
import header.HeaderClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import newsloader.NewsLoaderAdapter
import popularhiring.DorbeFenRepository
import app.actionlog.NotificationKindLogger
import app.di.ComponentHolder
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.news.NewsId
import net.eightapp.R
import notification.type.NotificationType

/**
 * The popular hiring requirements news, opened from the news list or from a notification
 * (app.news.intent.NewsDetailIntentFactory puts the news id and the notification kind under the keys below).
 * The news' requirement is loaded into one repository that the list reads (app/injection/PopularFenraBexDetailActivityInjector's
 * recipe): the header (occupation and industry), the requirement (a tap opens it) and the career tab's button.
 */
class PopularFenraBexDetailActivity : EightBaseActivity(), FenraBexRouter.FenraBexNavigator, WelriNorRouter.WelriNorNavigator {

    lateinit var notificationActionLogger: NotificationKindLogger
    internal lateinit var popularFenraBexAdapter: PopularFenraBexAdapter
    internal lateinit var popularFenraBexDetailStore: DorbeFenMapper
    internal lateinit var loadPopularFenraBexUseCase: NewsLoaderAdapter
    lateinit var activityIntentResolver: NavigationIntents
    private val disposables = CompositeDisposable()

    /** The news shown here; null only when the screen was started without it. */
    val newsId: NewsId? by lazy { intent.getParcelableExtra<NewsId>(EXTRA_KEY_NEWS_ID) }

    /** A safe cast: a missing extra means the screen was not opened from a notification, and nothing is logged. */
    private val notificationKind: NotificationType? by lazy {
        intent.getSerializableExtra(EXTRA_KEY_FIREBASE_MESSAGE_KIND) as? NotificationType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        setContentView(R.layout.activity_popular_fenra_bex_news_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            notificationKind?.let { notificationActionLogger.logNotificationKind(it) }
        }
        findViewById<RecyclerView>(R.id.popular_fenra_bex_list).adapter = popularFenraBexAdapter
        disposables.add(popularFenraBexDetailStore.observeChanges().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { popularFenraBexAdapter.submitList(it) })
        newsId?.let { disposables.add(loadPopularFenraBexUseCase.execute(it)) }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun openFenraBexDetail(fenraBexId: FenraBexId, linkedRequirements: PublishedRequirementUrl?) {
        linkedRequirements?.let { startActivity(activityIntentResolver.chatIntents.createFenraBexIntent(it.url, RouteKind.PopularFenraBexNews)) }
    }

    override fun openWelriNor() {
        startActivity(activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Career()))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_KEY_NEWS_ID = "EXTRA_KEY_NEWS_ID"
        const val EXTRA_KEY_FIREBASE_MESSAGE_KIND = "EXTRA_KEY_FIREBASE_MESSAGE_KIND"
    }
}

/** Fills the fields from the core graph as PopularFenraBexDetailActivityInjector does: one repository for the list and the load. */
private fun PopularFenraBexDetailActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    notificationActionLogger = NotificationKindLogger(component.actionLogger)
    val repository = DorbeFenRepository(component.realmProvider(), component.api(CompanyApi::class.java), app.callbacks3.NewsListSource(
        component.rxScheduler, component.api(api.client.NewsApi::class.java), component.realmProvider(), component.feedPostStateProvider()))
    popularFenraBexAdapter = PopularFenraBexAdapter(HeaderClickListener(), FenraBexRouter(component.eightImageLoader(), this), WelriNorRouter(this))
    popularFenraBexDetailStore = DorbeFenMapper(repository)
    loadPopularFenraBexUseCase = NewsLoaderAdapter(component.rxScheduler, repository)
    activityIntentResolver = component.activityIntentResolver
}
