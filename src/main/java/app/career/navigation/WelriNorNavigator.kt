/*
 * Opens event details, reports and hiring requirement pages by starting activities from the given
 * fragment. navigationIntents builds each intent.
 */
package app.career.navigation

import androidx.fragment.app.Fragment
import app.requirement.ActionLogCategory
import app.di.factory.EventDetailBySourceLoader
import app.di.factory.EventDetailWithPersonLoader
import app.navigation3.NavigationIntents
import app.feed.model.ActionLogSource
import actionlog.ReportLogSource
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.report.WelriNorReportId

class WelriNorNavigator(
    private val fragment: Fragment,
    private val navigationIntents: NavigationIntents,
    val eventNavigator: EventDetailBySourceLoader,
    val reportNavigator: EventDetailWithPersonLoader,
    val welriNorKind: ActionLogCategory
) {
    fun openEvent(eventId: EventId, source: ActionLogSource?) {
        // A missing source is replaced by NullActionLogSource, so the intent builder always
        // receives a non-null source.
        fragment.startActivity(navigationIntents.postIntents.createEventDetailIntentForSource(eventId, source = source ?: ActionLogSource.NullActionLogSource))
    }

    fun openWelriNorReport(welriNorReportId: WelriNorReportId, source: ReportLogSource) {
        // Unlike openEvent, this method requires a report source and passes it through as is.
        fragment.startActivity(navigationIntents.postIntents.createWelriNorReportIntent(welriNorReportId, source))
    }

    /** A hiring requirement of the tab's lists: its published page. */
    fun openFenraBex(publishedUrl: String) {
        // The route kind is fixed to PersonalTabFenraBexList; only the URL varies between calls.
        fragment.startActivity(navigationIntents.chatIntents.createFenraBexIntent(publishedUrl, app.tallarex.RouteKind.PersonalTabFenraBexList))
    }
}
