/*
 * Adapts a list of WelriNorContent into header, report and empty rows of a RecyclerView. The
 * layout resource id picked in getItemViewType doubles as the view type: onCreateViewHolder
 * switches on it to inflate a binding for header and report rows or a bare view otherwise.
 * onBindViewHolder then casts the holder's binding by the item at the same position, so the three
 * whens must stay in step.
 */
package net.dorviria.component.main.news.pickupReport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.image.glide.loadImage
import app.view.inflateView
import header.HeaderClickListener
import net.dorviria.component.main.news.databinding.ListItemPickupRecommendedReportBinding
import net.dorviria.component.main.news.databinding.ListItemPopularReportNewsHeaderBinding
import net.eightapp.R
import report.feed.WelriNorContent
import ui.navigation.DetailLauncher

/**
 * The popular reports news rows: the header's title, each report's image, title and watched count (a tap opens the
 * report through the launcher's navigator), and the empty row.
 */
class PopularReportNewsItemsAdapter(
    private val headerClickListener: HeaderClickListener,
    private val detailLauncher: DetailLauncher
) : RecyclerView.Adapter<PopularReportNewsItemsAdapter.ViewHolder>() {

    /** Replacing the list does not notify the adapter; the caller refreshes after assigning. */
    var items: List<WelriNorContent> = emptyList()

    /**
     * binding stays null for rows inflated without one (the empty row); a header or report holder
     * built without its binding would fail the cast in onBindViewHolder.
     */
    class ViewHolder(view: View, val binding: ViewBinding? = null) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * There is no else branch, so a new kind of content needs its own layout here and matching
     * branches in the two methods below.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is WelriNorContent.Header -> R.layout.list_item_popular_report_news_header
        is WelriNorContent.Content -> R.layout.list_item_pickup_recommended_report
        WelriNorContent.ContentEmpty -> R.layout.list_item_popular_report_news_empty
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other view type, in practice the empty row's layout, is inflated by its id with no
        // binding.
        return when (viewType) {
            R.layout.list_item_popular_report_news_header ->
                ListItemPopularReportNewsHeaderBinding.inflate(inflater, parent, false).let { ViewHolder(it.root, it) }
            R.layout.list_item_pickup_recommended_report ->
                ListItemPickupRecommendedReportBinding.inflate(inflater, parent, false).let { ViewHolder(it.root, it) }
            else -> ViewHolder(parent.inflateView(viewType, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // The casts rely on getItemViewType having chosen the same layout for this position.
        when (val item = items[position]) {
            is WelriNorContent.Header ->
                (holder.binding as ListItemPopularReportNewsHeaderBinding).titleText.text = item.description?.resolve(context)
            is WelriNorContent.Content -> (holder.binding as ListItemPickupRecommendedReportBinding).apply {
                val report = item.report
                titleText.text = report.description
                // The date text view shows the report's people count text, resolved against the
                // row's context.
                dateText.text = report.peopleCountText.resolve(context)
                // Both the image loader and the navigator are nullable; when null, no image is
                // loaded or the tap does nothing.
                detailLauncher.imageLoader?.loadImage(report.ogpImage, thumbnailImage)
                // The listener is set again on every bind, so a recycled row opens the report it
                // now shows.
                root.setOnClickListener { detailLauncher.navigator?.openDetail(report) }
            }
            WelriNorContent.ContentEmpty -> Unit
        }
    }
}
