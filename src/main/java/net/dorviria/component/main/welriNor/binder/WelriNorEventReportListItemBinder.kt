/*
 * Fills a RecyclerView with event report rows. Each row shows an image and a title and reacts to
 * clicks. The binder itself acts as the Disposable owner: every image load started in
 * onBindViewHolder is registered against it, together with the target ImageView, through
 * AppUtils.bindDisposable. EventReportListAdapter is an inner class so it can pass the binder as
 * that owner. It creates EventReportViewHolder instances, which inflate the report item layout.
 */
package net.dorviria.component.main.welriNor.binder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.feature.main.careertab.CareerTabContentAction
import app.common.feature.main.careertab.binder.EventReportClickListener
import app.common.feature.main.careertab.scroll.ScrollPositionHolderFactory
import app.common.model.careertab.CareerTabItem
import app.common.model.helper.UseCaseUtils
import app.rx.dispatch.applySchedulers
import app.common.rx.lifecycle.disposable.Disposable
import app.common.rx.lifecycle.disposable.DisposableDelegate
import app.common.util.view.AppUtils

import net.eightapp.R

class WelriNorEventReportListItemBinder(
        val action: CareerTabContentAction,
        val scrollPositionHolderFactory: ScrollPositionHolderFactory
) : Disposable by DisposableDelegate() {

    /**
     * The report list is taken as given and the adapter never updates it, so the row count is
     * fixed at construction.
     */
    inner class EventReportListAdapter(val reports: List<CareerTabItem.EventReportListItem.Report>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return reports.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return EventReportViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = (holder as EventReportViewHolder)
            val eventReport = this.reports[position]
            val context = viewHolder.itemView.context
            // Clears the drawable first, because a recycled holder would otherwise keep showing
            // the previous report's image until the new load completes.
            viewHolder.image.setImageDrawable(null)
            val disposable = UseCaseUtils.loadDrawable(eventReport.image, context)
                    .applySchedulers()
                    .v(viewHolder.image::setImageDrawable, u1.c.a.e.b.a.e)
            AppUtils.bindDisposable(this@WelriNorEventReportListItemBinder, disposable, viewHolder.image)
            viewHolder.title.text = eventReport.title.getString(context)
            // The listener gets the adapter and the report bound right now, so after recycling a
            // click follows the row's latest bind.
            viewHolder.itemView.setOnClickListener(EventReportClickListener(this, eventReport))
        }
    }

    class EventReportViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(AppUtils.inflate(parent, R.layout.career_tab_item_event_report_list_report_item, false)) {
        val image: ImageView = this.itemView.findViewById(R.id.image)
        val title: TextView = this.itemView.findViewById(R.id.title)
    }
}
