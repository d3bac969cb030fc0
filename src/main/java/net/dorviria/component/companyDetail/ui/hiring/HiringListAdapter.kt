/*
 * Binds hiring items from an item source to rows that show one image and a title, and forwards row
 * clicks to the navigator. Emissions from either the company status flow or the item list are
 * merged and each is mapped to the same Unchanged marker before being pushed into
 * adapterChanges(). As a result, which items changed is not passed on. The subscription is made in
 * init and lives until this adapter is disposed.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.actionlog.ActionLogger
import app.items.adapterChanges
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionId
import app.clicks.HiringDetailNavigator
import company.page.CompanyStatusFlow
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.image.glide.ImageLoader2
import io.reactivex.rxjava3.core.Observable
import net.eightapp.R
import app.tallarex.FenraBexListItemSource
import app.view.inflateView

class HiringListAdapter(
        private val items: FenraBexListItemSource,
        private val stateHolder: CompanyStatusFlow,
        private val action: HiringDetailNavigator,
        private val imageLoader: ImageLoader2,
        private val actionLogger: ActionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
                                    AutoDisposable by AutoDisposeDelegate() {

    init {
        Observable.merge(stateHolder.observeChanges(), items.changes())
                .map { app.items.ItemList.Change.Unchanged }
                .subscribe(adapterChanges())
                .autoDispose()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HiringListItemViewHolder(
                view = inflateView(parent, R.layout.item_hiring, false),
                action = action,
                eightImageLoader = imageLoader,
                actionLogger = actionLogger
        )
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = (rawHolder as HiringListItemViewHolder)
        val item = items[position]
        // The joined flag is captured at bind time, so the click listener uses the value from the
        // latest bind, not the current one.
        val isJoined = stateHolder.getValue().isJoined

        (holder.image.tag as? ImageLoader2.ImageResponse)?.clear()
        val requirementImages = item.requirementImageUrls
        // Only the first requirement image is shown. An empty list shows the fallback drawable
        // without starting a load.
        if (requirementImages.isEmpty()) {
            holder.image.setImageResource(R.drawable.no_image_hiring)
        } else {
            // The load's response is stored in the view tag so the next bind of this holder can
            // clear it.
            holder.image.tag = holder.eightImageLoader.loadWithPlaceholder(holder.image, requirementImages[0], R.drawable.no_image_hiring, false)
        }

        holder.title.text = item.title
        holder.itemView.setOnClickListener {
            // The action is logged only when not joined; navigation happens either way.
            if (!isJoined) {
                holder.actionLogger.logEventWithParams(ActionId(999021014), null)
            }
            holder.action.openHiringDetail(item)
        }
    }
}
