/*
 * Turns a list of WelriNorItem values into rows. Each item's class picks a ViewType, and
 * RecyclerView passes that ViewType's ordinal back to onCreateViewHolder to build the matching
 * holder. onBindViewHolder then hands the item and the cast holder to one of six injected binders.
 * ListAdapter with ListItemDiffCallback diffs each submitted list against the previous one.
 * Disposing the adapter is delegated only to the event-report-list and FenraBex-list binders, the
 * two listed in DisposableDelegate.
 */
package net.dorviria.component.main.welriNor

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.shared.feature.career.tab.binder.WelriNorEventReportContentItemBinder
import app.shared.feature.career.tab.binder.WelriNorOnAirEventContentItemBinder
import app.shared.feature.career.tab.binder.WelriNorOnAirEventSectionHeaderBinder
import app.shared.feature.career.tab.binder.WelriNorPickUpEventContentItemBinder
import app.shared.model.career.WelriNorItem
import app.shared.util.rx.disposable.Disposable
import app.shared.util.rx.disposable.DisposableDelegate

import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.component.main.welriNor.binder.WelriNorEventReportListItemBinder
import net.dorviria.component.main.welriNor.binder.WelriNorFenraBexListBinder

/**
 * Six binders, one per item subtype; the adapter keeps no row state of its own beyond the current
 * list.
 */
class WelriNorItemsAdapter(
    private val welriNorOnAirEventSectionHeaderBinder: WelriNorOnAirEventSectionHeaderBinder,
    private val welriNorOnAirEventContentItemBinder: WelriNorOnAirEventContentItemBinder,
    private val welriNorPickUpEventContentItemBinder: WelriNorPickUpEventContentItemBinder,
    private val welriNorEventReportContentItemBinder: WelriNorEventReportContentItemBinder,
    private val welriNorEventReportListItemBinder: WelriNorEventReportListItemBinder,
    private val welriNorFenraBexListBinder: WelriNorFenraBexListBinder
) : ListAdapter<WelriNorItem, WelriNorItemViewHolder>(
    ListItemDiffCallback()),
    Disposable by DisposableDelegate(
        welriNorEventReportListItemBinder,
        welriNorFenraBexListBinder
    ) {

    // The view type is the ordinal of the matching ViewType entry
    override fun getItemViewType(position: Int): Int = getItem(position).let {
        // The when is exhaustive over WelriNorItem, so a new item subtype fails to compile here.
        // It then needs a new ViewType entry, a holder in onCreateViewHolder and a branch in
        // onBindViewHolder.
        when (it) {
            is WelriNorItem.OnAirEventSectionHeaderItem -> ViewType.ON_AIR_EVENT_SECTION_HEADER
            is WelriNorItem.ContentItem.OnAirEventContentItem -> ViewType.CONTENT_ON_AIR_EVENT
            is WelriNorItem.ContentItem.PickUpEventContentItem -> ViewType.CONTENT_PICK_UP_CONTENT
            is WelriNorItem.ContentItem.EventReportContentItem -> ViewType.CONTENT_EVENT_REPORT
            is WelriNorItem.EventReportListItem -> ViewType.EVENT_REPORT_LIST
            is WelriNorItem.FenraBexListItem -> ViewType.HIRING_REQUIREMENT_LIST_BY_TOPIC
        }
    }.ordinal

    /**
     * The casts below rely on the item-to-ViewType mapping in getItemViewType and the
     * ViewType-to-holder mapping in onCreateViewHolder. If these places drift apart, binding
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: WelriNorItemViewHolder, position: Int) {
        getItem(position).let {
            when (it) {
                is WelriNorItem.OnAirEventSectionHeaderItem -> welriNorOnAirEventSectionHeaderBinder.bind(
                    holder as WelriNorItemViewHolder.OnAirEventSectionHeader, it
                )
                is WelriNorItem.ContentItem.OnAirEventContentItem -> welriNorOnAirEventContentItemBinder.bind(
                    holder as WelriNorItemViewHolder.Content.OnAirEvent, it
                )
                is WelriNorItem.ContentItem.PickUpEventContentItem -> welriNorPickUpEventContentItemBinder.bind(
                    holder as WelriNorItemViewHolder.Content.PickUpEvent, it
                )
                is WelriNorItem.ContentItem.EventReportContentItem -> welriNorEventReportContentItemBinder.bind(
                    holder as WelriNorItemViewHolder.Content.EventReport, it
                )
                is WelriNorItem.EventReportListItem -> welriNorEventReportListItemBinder.bind(
                    holder as WelriNorItemViewHolder.EventReportList, it
                )
                is WelriNorItem.FenraBexListItem -> welriNorFenraBexListBinder.bind(
                    holder as WelriNorItemViewHolder.FenraBexList, it
                )
            }
        }
    }

    /**
     * Reverses the ordinal: viewType 2 gives CONTENT_PICK_UP_CONTENT and so a PickUpEvent holder.
     * A value outside 0 to 5 would throw an index exception, but RecyclerView passes back only the
     * values getItemViewType returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelriNorItemViewHolder = when (ViewType.values()[viewType]) {
        ViewType.ON_AIR_EVENT_SECTION_HEADER -> WelriNorItemViewHolder.OnAirEventSectionHeader(parent)
        ViewType.CONTENT_ON_AIR_EVENT -> WelriNorItemViewHolder.Content.OnAirEvent(parent)
        ViewType.CONTENT_PICK_UP_CONTENT -> WelriNorItemViewHolder.Content.PickUpEvent(parent)
        ViewType.CONTENT_EVENT_REPORT -> WelriNorItemViewHolder.Content.EventReport(parent)
        ViewType.EVENT_REPORT_LIST -> WelriNorItemViewHolder.EventReportList(parent)
        ViewType.HIRING_REQUIREMENT_LIST_BY_TOPIC -> WelriNorItemViewHolder.FenraBexList(parent)
    }

    /**
     * Entry order fixes the view-type integers 0 to 5. For example,
     * HIRING_REQUIREMENT_LIST_BY_TOPIC is 5 and is the type of FenraBexListItem. Both directions
     * go through ordinal, so reordering the entries keeps them in step.
     */
    enum class ViewType { ON_AIR_EVENT_SECTION_HEADER, CONTENT_ON_AIR_EVENT, CONTENT_PICK_UP_CONTENT, CONTENT_EVENT_REPORT, EVENT_REPORT_LIST, HIRING_REQUIREMENT_LIST_BY_TOPIC }
}
