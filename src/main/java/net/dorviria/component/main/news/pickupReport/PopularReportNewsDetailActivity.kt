package net.dorviria.component.main.news.pickupReport

import android.os.Bundle
import android.view.MenuItem
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import net.eightapp.R

/**
 * The popular reports news of one occupation (and industry), opened from the news list or from a notification
 * (app.news.intent.NewsDetailIntentFactory puts the info and the flag under the keys below).
 * Its binding (ActivityPopularReportNewsDetailBinding) holds only the root view.
 */
class PopularReportNewsDetailActivity : EightBaseActivity() {

    /** The occupation, industry and report ids shown here; the intent may carry none. */
    val popularReportNewsInfo: PopularReportNewsInfo? by lazy {
        intent.getParcelableExtra<PopularReportNewsInfo>(EXTRA_KEY_POPULAR_REPORT_NEWS_INFO)
    }

    /** Whether the screen was opened from a notification. */
    val fromNotification: Boolean by lazy { intent.getBooleanExtra(EXTRA_KEY_FROM_NOTIFICATION, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popular_report_news_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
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
    }
}
