package net.dorviria.component.main.news.pickupReport

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import actionlog.ActionLogSource
import api.client.EventApi
import app.di.ComponentHolder
import app.factory.UserIconBinder
import app.navigation3.NavigationIntents
import app.news.popularreport.PopularReportRepositoryImpl
import app.profileicon.ProfileIconRepository
import dorvinor.PopularReportNewsHandler
import header.HeaderClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import net.eightapp.R
import report.feed.PickUpRecommendedReport
import report.feed.WelriNorContent
import reportstore.PopularReportNewsListItemsStore
import ui.navigation.DetailLauncher

/**
 * The popular reports news of one occupation (and industry), opened from the news list or from a notification
 * (app.news.intent.NewsDetailIntentFactory puts the info and the flag under the keys below).
 * The news' reports are loaded through the event API into one repository that the list reads
 * (app/injection/PopularReportNewsDetailMembersInjector's recipe); a report's row opens the report.
 */
class PopularReportNewsDetailActivity : EightBaseActivity(), DetailLauncher.OpenDetailListener {

    lateinit var popularReportNewsListItemsStore: PopularReportNewsListItemsStore
    lateinit var popularReportNewsItemsAdapter: PopularReportNewsItemsAdapter
    lateinit var loadPopularReportNewsContentUseCase: PopularReportNewsHandler
    lateinit var activityIntentResolver: NavigationIntents
    private val disposables = CompositeDisposable()

    /** The occupation, industry and report ids shown here; the intent may carry none. */
    val popularReportNewsInfo: PopularReportNewsInfo? by lazy {
        intent.getParcelableExtra<PopularReportNewsInfo>(EXTRA_KEY_POPULAR_REPORT_NEWS_INFO)
    }

    /** Whether the screen was opened from a notification. */
    val fromNotification: Boolean by lazy { intent.getBooleanExtra(EXTRA_KEY_FROM_NOTIFICATION, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        setContentView(R.layout.activity_popular_report_news_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RecyclerView>(R.id.popular_report_news_list).adapter = popularReportNewsItemsAdapter
        disposables.add(popularReportNewsListItemsStore.observeChanges().subscribe { onNewsLoaded(this, it) })
        popularReportNewsInfo?.let { disposables.add(loadPopularReportNewsContentUseCase.execute(it)) }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun openDetail(report: PickUpRecommendedReport) {
        startActivity(activityIntentResolver.postIntents.createWelriNorReportIntent(report.reportId, ActionLogSource.NotificationSource))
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
        const val EXTRA_KEY_POPULAR_REPORT_NEWS_INFO = "EXTRA_KEY_POPULAR_REPORT_NEWS_INFO"
        const val EXTRA_KEY_FROM_NOTIFICATION = "EXTRA_KEY_FROM_NOTIFICATION"

        /** The list shows the news' rows (app.ui.dispatch.ActivityCallback's case 22). */
        @JvmStatic
        fun onNewsLoaded(activity: PopularReportNewsDetailActivity, rows: List<*>) {
            @Suppress("UNCHECKED_CAST")
            activity.popularReportNewsItemsAdapter.items = rows as List<WelriNorContent>
            activity.popularReportNewsItemsAdapter.notifyDataSetChanged()
        }
    }
}

/** Fills the fields from the core graph as PopularReportNewsDetailMembersInjector does: one repository for the list and the load. */
private fun PopularReportNewsDetailActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    val repository = PopularReportRepositoryImpl(component.api(EventApi::class.java), component.realmProvider())
    popularReportNewsListItemsStore = PopularReportNewsListItemsStore(repository)
    popularReportNewsItemsAdapter = PopularReportNewsItemsAdapter(HeaderClickListener(), DetailLauncher(this, component.eightImageLoader(),
        UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)), this))
    loadPopularReportNewsContentUseCase = PopularReportNewsHandler(component.useCaseDispatcher(), repository)
    activityIntentResolver = component.activityIntentResolver
}
