/*
 * Shows a notification for a popular skill report identified by id, opening the report above a
 * back stack of screens. runWork first looks the report up in the local Realm store. Only when it
 * is absent does it load the news list synchronously once and look again. Missing input, or a
 * report still absent after loading, fails the work, while an unsuccessful load asks for a retry.
 */
package net.dorviria.common.component.worker.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.work.WorkerParameters
import app.view.NotificationHelper2
import app.callbacks3.NewsListSource
import app.news.PopularReportDisplayItems
import app.dispatch5.UseCase
import app.model5.RealmProvider
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.base.di.DaggerWorker
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo
import javax.inject.Inject

class ReceivePopularSkillReportWorker(private val context: Context, params: WorkerParameters) : DaggerWorker(context, params) {
    @Inject lateinit var realmManager: RealmProvider
    @Inject lateinit var loadNewsUseCase: NewsListSource
    @Inject lateinit var activityIntentResolver: NavigationIntents

    override fun runWork(): Result {
        // The id and the message are both required; without either, nothing is shown and the work
        // fails without a retry.
        val reportId = inputData.getString("RECEIVE_KEY_ID") ?: return Result.failure()
        val message = inputData.getString("RECEIVE_KEY_MESSAGE") ?: return Result.failure()

        // Load the news once if the report is not stored locally yet
        var reportInfo = findReportNewsInfo(reportId)
        if (reportInfo == null) {
            val newsResponse = loadNewsUseCase.executeBlocking(false)
            // Any outcome other than a Value is treated as transient and retried; a loaded list
            // that still lacks the report is a permanent failure.
            if (newsResponse !is UseCase.UseCaseOutcome.Value<*>) {
                return Result.retry()
            }
            reportInfo = findReportNewsInfo(reportId)
            if (reportInfo == null) {
                return Result.failure()
            }
        }

        val reportIntent = activityIntentResolver.newsIntents.createPopularReportIntent(reportInfo, true)
        val userIntent = activityIntentResolver.companyIntents.createNewsIntent(null)
        // Build the back stack below the report screen
        val fadIntent = activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Home(null))
        val newsListIntent = activityIntentResolver.mainIntents.newOpenActivitiesIntent(arrayOf(fadIntent, userIntent, reportIntent))
        val pendingIntent = PendingIntent.getActivity(applicationContext,
                (Math.random() * 100).toInt() + 100,
                newsListIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The notification id comes from a fixed resource, so a newer report notification replaces
        // the one already shown.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationHelper2.buildNotificationWithDefaults(context, pendingIntent, message, null, null, 24)
        nm.notify(context.resources.getInteger(R.integer.notification_id_popular_skill_report), notificationBuilder.build())
        return Result.success()
    }

    private fun findReportNewsInfo(neId: String): PopularReportNewsInfo? {
        return realmManager.readQuery { realm ->
            realm.refresh()
            realm.where(RealmNewsItem::class.java)
                .equalTo("newsId", neId)
                .findFirst()
                ?.let {
                    // Only the first row with a matching newsId is used, and its display items
                    // give the industry, occupation and report ids. If no row matches, the result
                    // is null.
                    val base = PopularReportDisplayItems.createPopularReport(NewsId(it.newsId), it.displayItems)
                    PopularReportNewsInfo(base.industryName, base.occupationName, base.reportIdList)
                }
        }
    }
}
