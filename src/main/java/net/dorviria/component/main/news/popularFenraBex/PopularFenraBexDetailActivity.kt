package net.dorviria.component.main.news.popularFenraBex

import android.os.Bundle
import android.view.MenuItem
import app.actionlog.NotificationKindLogger
import app.di.ComponentHolder
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.domain.news.NewsId
import net.eightapp.R
import notification.type.NotificationType

/**
 * The popular hiring requirements news, opened from the news list or from a notification
 * (app.news.intent.NewsDetailIntentFactory puts the news id and the notification kind under the keys below).
 * Its binding (ActivityPopularFenraBexNewsDetailBinding) holds only the root view.
 */
class PopularFenraBexDetailActivity : EightBaseActivity() {

    lateinit var notificationActionLogger: NotificationKindLogger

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
        notificationKind?.let { notificationActionLogger.logNotificationKind(it) }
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

/** The notification logger over the app-wide action logger, as the other news detail screens get it. */
private fun PopularFenraBexDetailActivity.injectFromAppComponent() {
    notificationActionLogger = NotificationKindLogger(ComponentHolder.getComponent().actionLogger)
}
