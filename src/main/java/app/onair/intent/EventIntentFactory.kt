/*
 * Creates the intents that open the event detail and report detail screens, using the context
 * given at construction. Event intents are built by EventDetailActivity.createIntent, while the
 * report intent is assembled here with the report id and source as extras.
 */
package app.onair.intent

import android.content.Context
import android.content.Intent
import app.action2.ActionId
import app.feed.model.ActionLogSource
import app.navigation3.NavigationIntents
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.onAir.report.WelriNorReportId
import notification.type.NotificationType
import actionlog.ReportLogSource as CareerTabReportSource

class EventIntentFactory(val context: Context) : NavigationIntents.EventDetailIntents {

    override fun createEventDetailIntent(
        eventId: EventId,
        viewType: EventDetailViewType,
        firebaseMessageKind: NotificationType,
        actionId: ActionId?,
    ): Intent {
        // Passes the notification kind and the possibly null action id through unchanged.
        return EventDetailActivity.createIntent(context, eventId, viewType, firebaseMessageKind, actionId)
    }

    override fun createEventDetailIntentForSource(
        eventId: EventId,
        viewType: EventDetailViewType,
        source: ActionLogSource,
    ): Intent {
        // The named argument leaves the notification kind and action id to createIntent's
        // defaults, so only the source is set.
        return EventDetailActivity.createIntent(context, eventId, viewType, source = source)
    }

    override fun createWelriNorReportIntent(
        welriNorReportId: WelriNorReportId,
        source: CareerTabReportSource,
    ): Intent {
        // The extra keys must match the ones WelriNorReportDetailActivity reads back; renaming
        // either side loses the report id and source.
        return Intent(context, WelriNorReportDetailActivity::class.java)
            .putExtra("EXTRA_KEY_REPORT_ID", welriNorReportId)
            .putExtra("EXTRA_KEY_REPORT_SOURCE", source)
    }
}
