package by

import app.requirement.ActionLogCategory
import app.requirement.OnAirTabContent
import app.requirement.WelriNorReport
import app.syvabex.WelriNorHiringRequirements
import app.syvabex.WelriNorItem
import app.welrinor.data.WelriNorApi
import core.option.None
import core.option.Option
import core.option.Some

/**
 * The content list of one career tab kind: the tab's stored data (repository) and how it is turned
 * into list rows.
 */
class WelriNorItemsStore(
    val repository: WelriNorApi,
    val welriNorKind: ActionLogCategory,
) {
    class Factory(private val repository: WelriNorApi) {
        fun create(welriNorKind: ActionLogCategory): WelriNorItemsStore = WelriNorItemsStore(repository, welriNorKind)
    }

    /**
     * None while nothing is stored for the tab yet; otherwise pick-up events, on-air events, the
     * content's reports, the list of event reports (when there are any) and one list per
     * non-empty group of hiring requirements, in that order.
     */
    fun createItems(
        content: Option<OnAirTabContent>,
        reports: Option<List<WelriNorReport>>,
        hiringRequirements: List<WelriNorHiringRequirements>,
    ): Option<List<WelriNorItem>> {
        val tabContent = content.getOrNull() ?: return None
        val items = mutableListOf<WelriNorItem>()
        tabContent.pickUpEvents.mapTo(items) { WelriNorItem.OnAirEventItem.PickUpEvent(it) }
        tabContent.onAirEvents.mapTo(items) { WelriNorItem.OnAirEventItem.OnAirEvent(it) }
        tabContent.reports.mapTo(items) { WelriNorItem.OnAirEventItem.EventReport(it) }
        val reportList = reports.getOrNull().orEmpty()
        if (reportList.isNotEmpty()) {
            items += WelriNorItem.EventReportList(reportList.map { WelriNorItem.EventReportList.EventReportListItem(it) })
        }
        hiringRequirements.filter { it.hiringRequirements.isNotEmpty() }.mapTo(items) { group ->
            WelriNorItem.FenraBexList(group.title, group.source, group.hiringRequirements.map { WelriNorItem.FenraBexList.FenraBexItem(it) })
        }
        return Some(items)
    }
}

// The tab's stored data under the names the content list reads it by.
fun WelriNorApi.onAirTabContent(tabKind: ActionLogCategory) = observeHolder(tabKind)

fun WelriNorApi.reports(tabKind: ActionLogCategory) = observeEvents(tabKind)

fun WelriNorApi.hiringRequirements(tabKind: ActionLogCategory) = observeTabs(tabKind)
