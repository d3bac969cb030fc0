/*
 * Maps each WelriNorItem subtype to a ViewType, whose ordinal RecyclerView carries as the view
 * type and onCreateViewHolder turns back into a holder class; onBindViewHolder then casts the
 * holder to match the item. The event and report cards share one Content holder and bindContent.
 * The report list row nests a horizontal ReportListAdapter, and the requirement list row is handed
 * to WelriNorFenraBexListBinder. Taps go to WelriNorNavigator, and ListAdapter diffs list updates
 * off the main thread through DiffCallback.
 */
package net.dorviria.component.main.welriNor.content

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.career.navigation.WelriNorNavigator
import app.feed.model.ActionLogSource
import app.requirement.WelriNorReport
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.syvabex.WelriNorItem
import app.view.inflateView
import com.bumptech.glide.Glide
import net.eightapp.R
import net.dorviria.component.main.welriNor.content.binder.WelriNorFenraBexListBinder

/**
 * The career tab's content list: event and report cards, the event report list and the hiring
 * requirement lists (WelriNorItem), each in its WelriNorItemViewHolder.
 */
class WelriNorItemsAdapter(
    private val fenraBexListBinder: WelriNorFenraBexListBinder,
    private val navigator: WelriNorNavigator,
) : ListAdapter<WelriNorItem, WelriNorItemViewHolder>(DiffCallback), AutoDisposable by AutoDisposeDelegate() {

    /**
     * The when has no else, so a new WelriNorItem subtype will not compile until it gets a
     * ViewType here and a holder in onCreateViewHolder. The ordinal is the view type: OnAirEvent
     * gives 0 and FenraBexList gives 4.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is WelriNorItem.OnAirEventItem.OnAirEvent -> ViewType.ON_AIR_EVENT
        is WelriNorItem.OnAirEventItem.PickUpEvent -> ViewType.PICK_UP_EVENT
        is WelriNorItem.OnAirEventItem.EventReport -> ViewType.EVENT_REPORT
        is WelriNorItem.EventReportList -> ViewType.EVENT_REPORT_LIST
        is WelriNorItem.FenraBexList -> ViewType.FENRA_BEX_LIST
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelriNorItemViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.ON_AIR_EVENT -> WelriNorItemViewHolder.Content.OnAirEvent(parent)
            ViewType.PICK_UP_EVENT -> WelriNorItemViewHolder.Content.PickUpEvent(parent)
            ViewType.EVENT_REPORT -> WelriNorItemViewHolder.Content.EventReport(parent)
            ViewType.EVENT_REPORT_LIST -> WelriNorItemViewHolder.EventReportList(parent)
            ViewType.FENRA_BEX_LIST -> WelriNorItemViewHolder.FenraBexList(parent)
        }

    override fun onBindViewHolder(holder: WelriNorItemViewHolder, position: Int) {
        // getItemViewType and onCreateViewHolder pair each item type with its holder type.
        when (val item = getItem(position)) {
            is WelriNorItem.OnAirEventItem.OnAirEvent ->
                bindContent(holder as WelriNorItemViewHolder.Content, item.event.title, item.event.imageUrl) { openEvent(item.event) }
            is WelriNorItem.OnAirEventItem.PickUpEvent ->
                bindContent(holder as WelriNorItemViewHolder.Content, item.event.title, item.event.imageUrl) { openEvent(item.event) }
            is WelriNorItem.OnAirEventItem.EventReport ->
                bindContent(holder as WelriNorItemViewHolder.Content, item.report.title, item.report.imageUrl) { openReport(navigator, item.report) }
            is WelriNorItem.EventReportList -> bindReportList(holder as WelriNorItemViewHolder.EventReportList, item)
            is WelriNorItem.FenraBexList -> fenraBexListBinder.bind(holder as WelriNorItemViewHolder.FenraBexList, item)
        }
    }

    /** Title and picture; the card parts this version's items carry no data for stay hidden. */
    private fun bindContent(holder: WelriNorItemViewHolder.Content, title: String, imageUrl: String, open: () -> Unit) {
        // Set again on every bind, because a recycled holder still carries the listener of the
        // item it showed before.
        holder.itemView.setOnClickListener { open() }
        holder.titleView.text = title
        loadImage(holder.imageView, imageUrl, R.drawable.personal_content_no_image)
        // These parts are reset on every bind, so a holder recycled from any card shows none of
        // them; removeAllViews empties the icon row the same way.
        holder.bannerLayout.visibility = View.GONE
        holder.participantCount.visibility = View.GONE
        holder.participantIcons.removeAllViews()
        holder.sponsoredLabel.visibility = View.GONE
        holder.companyArea.visibility = View.GONE
    }

    private fun bindReportList(holder: WelriNorItemViewHolder.EventReportList, item: WelriNorItem.EventReportList) {
        // A recycled holder keeps its layout manager, so one is created only on that holder's
        // first bind.
        if (holder.reportList.layoutManager == null) {
            holder.reportList.layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // A new inner adapter over this item's reports on each bind; the inner list is rebuilt
        // whole, not diffed.
        holder.reportList.adapter = ReportListAdapter(item.reports.map { it.report }, navigator)
    }

    private fun openEvent(event: app.requirement.Event) =
        navigator.openEvent(event.id, ActionLogSource.WelriNorActionLogSource(navigator.welriNorKind))

    /**
     * Its list is fixed at construction, so bindReportList replaces the adapter instead of
     * updating it.
     */
    private class ReportListAdapter(private val reports: List<WelriNorReport>, private val navigator: WelriNorNavigator) : RecyclerView.Adapter<ReportViewHolder>() {
        override fun getItemCount(): Int = reports.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder = ReportViewHolder(parent)

        override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
            val report = reports[position]
            holder.title.text = report.title
            holder.itemView.setOnClickListener { openReport(navigator, report) }
            loadImage(holder.image, report.imageUrl, R.drawable.minirepo_no_image)
        }
    }

    private class ReportViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateView(R.layout.career_tab_item_event_report_list_report_item, false)) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    enum class ViewType { ON_AIR_EVENT, PICK_UP_EVENT, EVENT_REPORT, EVENT_REPORT_LIST, FENRA_BEX_LIST }

    private object DiffCallback : DiffUtil.ItemCallback<WelriNorItem>() {
        /**
         * A match needs the same subtype and the same key: events by event id, reports by report
         * id, requirement lists by source.
         */
        override fun areItemsTheSame(oldItem: WelriNorItem, newItem: WelriNorItem): Boolean = when {
            oldItem is WelriNorItem.OnAirEventItem.OnAirEvent && newItem is WelriNorItem.OnAirEventItem.OnAirEvent -> oldItem.event.id == newItem.event.id
            oldItem is WelriNorItem.OnAirEventItem.PickUpEvent && newItem is WelriNorItem.OnAirEventItem.PickUpEvent -> oldItem.event.id == newItem.event.id
            oldItem is WelriNorItem.OnAirEventItem.EventReport && newItem is WelriNorItem.OnAirEventItem.EventReport -> oldItem.report.id == newItem.report.id
            // Any two report lists count as the same item, so a changed one is rebound in place
            // rather than removed and inserted.
            oldItem is WelriNorItem.EventReportList && newItem is WelriNorItem.EventReportList -> true
            oldItem is WelriNorItem.FenraBexList && newItem is WelriNorItem.FenraBexList -> oldItem.source == newItem.source
            else -> false
        }

        /**
         * The items' own equals decides whether a matched row is rebound.
         */
        override fun areContentsTheSame(oldItem: WelriNorItem, newItem: WelriNorItem): Boolean = oldItem == newItem
    }
}

/**
 * Top-level so that the nested ReportListAdapter, which holds no reference to the outer adapter,
 * can call it; report opens are logged with CareerReportLogSource.Other.
 */
private fun openReport(navigator: WelriNorNavigator, report: WelriNorReport) =
    navigator.openWelriNorReport(report.id, careerlog.CareerReportLogSource.Other)

/**
 * An empty URL first clears any request still pending on the view, so a recycled view cannot
 * receive an earlier row's picture, and then shows the placeholder. Otherwise the placeholder
 * shows until Glide delivers the image.
 */
private fun loadImage(view: ImageView, url: String, placeholder: Int) {
    if (url.isEmpty()) {
        Glide.with(view).clear(view)
        view.setImageResource(placeholder)
    } else {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }
}
