/*
 * Builds Intents for the two news detail screens, attaching the arguments as extras under fixed
 * string keys. The receiving activities must read them under the same names.
 */
package app.news.intent

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import notification.type.NotificationType

class NewsDetailIntentFactory(private val context: Context) :
    NavigationIntents.NewsIntents {

    /**
     * putExtra is used for NewsId and NotificationType, so both must be types that a putExtra
     * overload accepts, such as Parcelable or Serializable.
     */
    override fun createPopularFenraBexIntent(
        newsId: NewsId,
        firebaseMessageKind: NotificationType,
    ): Intent = Intent(context, PopularFenraBexDetailActivity::class.java)
        .putExtra("EXTRA_KEY_NEWS_ID", newsId)
        .putExtra("EXTRA_KEY_FIREBASE_MESSAGE_KIND", firebaseMessageKind)

    /**
     * popularReportNewsInfo may be null and is put under its key regardless.
     */
    override fun createPopularReportIntent(
        popularReportNewsInfo: PopularReportNewsInfo?,
        fromNotification: Boolean,
    ): Intent = Intent(context, PopularReportNewsDetailActivity::class.java)
        .putExtra("EXTRA_KEY_POPULAR_REPORT_NEWS_INFO", popularReportNewsInfo)
        .putExtra("EXTRA_KEY_FROM_NOTIFICATION", fromNotification)
}
