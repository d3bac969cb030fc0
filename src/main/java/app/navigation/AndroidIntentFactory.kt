/*
 * Builds Android Intents that open the app's activities, mostly by pointing an Intent at an
 * activity class and attaching extras under string keys. The methods are independent and share
 * only the constructor's Context. Each extra key must match what the receiving activity reads, so
 * renaming a key here breaks that screen's lookup.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action2.ActionId
import app.billing.HelpLinkKind as LaunchSource
import app.navigation3.NavigationIntents
import net.dorviria.component.main.news.LinkedUsersActivity
import net.dorviria.component.main.news.NewsDetailAdConversionActivity
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.main.ui.news.NewsActivity
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.main.ui.update.UpdateApplicationActivity
import net.dorviria.domain.ad.GarnoRexData
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.news.NewsId
import notification.type.NotificationType

class AndroidIntentFactory(private val context: Context) : NavigationIntents.AdIntents {

    /**
     * data must be non-null: the !! throws NullPointerException on null before the activity's own
     * factory runs.
     */
    override fun createConversionOptionLandingIntent(data: GarnoRexData?): Intent {
        return ConversionOptionLandingActivity.createIntent(context, data!!)
    }

    override fun createPremiumPromoteIntent(promotionPageUrl: String?, launchSource: LaunchSource): Intent {
        val intent = Intent(context, PremiumPromoteActivity::class.java)
                .putExtra("KEY_LAUNCH_SOURCE", launchSource)
        // The promotion URL extra is added only when a URL is given, and it is stored as a parsed
        // Uri rather than the raw string.
        promotionPageUrl?.let {
            intent.putExtra("KEY_PROMOTION_PAGE_URL", Uri.parse(it))
        }
        return intent
    }

    /**
     * Passes NotificationType.NONE, unlike createLinkedUsersFromNotificationIntent, which forwards
     * the caller's kind.
     */
    override fun createLinkedUsersIntent(newsId: NewsId): Intent {
        return LinkedUsersActivity.createIntent(context, newsId, NotificationType.NONE)
    }

    override fun createUpdateApplicationIntent(): Intent {
        return Intent(context, UpdateApplicationActivity::class.java)
    }

    /**
     * The notification kind may be null, and the extra then carries null under
     * RECEIVE_KEY_NOTIFICATION.
     */
    override fun createNewsDetailAdConversionIntent(body: String, firebaseMessageKind: NotificationType?): Intent {
        return Intent(context, NewsDetailAdConversionActivity::class.java)
                .putExtra("RECEIVE_KEY_NOTIFICATION", firebaseMessageKind)
                .putExtra("RECEIVE_KEY_BODY", body)
    }

    override fun createReAllSyncIntent(): Intent {
        return Intent(context, ReAllSyncActivity::class.java)
    }

    /**
     * Both arguments must be non-null despite their nullable types, and either null throws
     * NullPointerException.
     */
    override fun createLinkedUsersFromNotificationIntent(newsId: NewsId?, fromNotification: NotificationType?): Intent {
        return LinkedUsersActivity.createIntent(context, newsId!!, fromNotification!!)
    }

    override fun createNewsIntent(firebaseMessageKind: NotificationType?): Intent {
        return Intent(context, NewsActivity::class.java)
                .putExtra("RECEIVE_KEY_NOTIFICATION", firebaseMessageKind)
    }

    override fun createMainIntent(
        initialView: MainActivityInitialViewKind,
        firebaseMessageKind: NotificationType,
        notificationActionId: ActionId?
    ): Intent {
        // The action id extra holds the id's value, or null when no action id is given.
        return Intent(context, MainActivity::class.java)
                .putExtra("INITIAL_VIEW", initialView)
                .putExtra("EXTRA_KEY_NOTIFICATION_KIND", firebaseMessageKind)
                .putExtra("EXTRA_KEY_NOTIFICATION_ACTION_ID", notificationActionId?.value)
    }

    /**
     * Carries the caller's flag under KEY_DB_ENCRYPTION_CHANGED.
     */
    override fun createDBReConstructingIntent(dbEncryptionChanged: Boolean): Intent {
        return Intent(context, DBReConstructingActivity::class.java)
                .putExtra("KEY_DB_ENCRYPTION_CHANGED", dbEncryptionChanged)
    }

    /**
     * Unlike createConversionOptionLandingIntent, a null data is accepted and put as a null extra.
     */
    override fun createLeadGenerationOptionApplyIntent(data: GarnoRexData?): Intent {
        return Intent(context, LeadGenerationOptionApplyActivity::class.java)
                .putExtra("RECEIVE_KEY_AD_DATA", data)
    }

    /**
     * Only targets FinishMarkerActivity and attaches no extras.
     */
    override fun finishMarkerActivity(): Intent {
        return Intent(context, FinishMarkerActivity::class.java)
    }
}
