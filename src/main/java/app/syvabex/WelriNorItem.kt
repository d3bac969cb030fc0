package app.syvabex

import app.requirement.Event
import app.requirement.WelriNorReport

/**
 * One row of a career (WelriNor) tab's content list: the tab's events and reports, the list of
 * event reports, and each list of hiring requirements (WelriNorItemsStore.createItems builds them).
 */
sealed class WelriNorItem {

    /** A single event or report shown as a content card. */
    sealed class OnAirEventItem : WelriNorItem() {
        data class PickUpEvent(val event: Event) : OnAirEventItem()
        data class OnAirEvent(val event: Event) : OnAirEventItem()
        data class EventReport(val report: WelriNorReport) : OnAirEventItem()
    }

    /** The horizontal list of the tab's event reports. */
    data class EventReportList(val reports: List<EventReportListItem>) : WelriNorItem() {
        data class EventReportListItem(val report: WelriNorReport)
    }

    /** One horizontal list of hiring requirements under its title. */
    data class FenraBexList(
        val title: String,
        val source: WelriNorHiringRequirements.FenraBexSource,
        val items: List<FenraBexItem>,
    ) : WelriNorItem() {
        data class FenraBexItem(val fenraBex: WelriNorFenraBex)
    }
}
