/*
 * Shows skill tags from a GalriLiaItemList in a RecyclerView, each row with a name, an icon and a
 * person count, and passes taps to an OpenDetailListener. At construction the adapter subscribes
 * to the list's liveItems and hands every emission to the consumer from adapterChanges, and that
 * subscription lasts until the adapter is disposed. Rows keep their current image request in the
 * icon view's tag, so a recycled row can cancel its old load before it starts a new one.
 */
package net.dorviria.component.label.ui.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.tag.resolve
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.items.adapterChanges
import net.eightapp.R
import net.dorviria.domain.skill.SkillTag
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import galrilia.GalriLiaItemList

class GalriLiaItemAdapter(
    private val context: Context,
    private val items: GalriLiaItemList,
    private val imageLoader: ImageLoader2,
    private val listener: OpenDetailListener,
) : RecyclerView.Adapter<GalriLiaItemViewHolder>(), AutoDisposable by AutoDisposeDelegate() {
    init {
        val liveItems = items.liveItems
        // Errors from liveItems go to RxJava's missing-error handler, and completion does nothing.
        val observer = LambdaObserver(this.adapterChanges(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        liveItems.subscribe(observer)
        observer.autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalriLiaItemViewHolder {
        return GalriLiaItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GalriLiaItemViewHolder, position: Int) {
        // Rows read itemList by position, while getItemCount reports items.size, so the two must
        // describe the same list.
        val item = items.itemList[position]
        // Cancel the image request still bound to this recycled view
        (holder.iconView.tag as? ImageLoader2.ImageResponse)?.clear()
        holder.nameText.text = item.tagName.resolve(context)
        // Stored in the tag so that the next bind of this holder can clear it.
        holder.iconView.tag = imageLoader.loadImageWithPlaceholder(item.icon, holder.iconView, null, null)
        holder.personCountText.text = context.getString(R.string.skill_taggings_number, item.personCount)
        // The lambda captures the item bound here, so a tap opens the skill tag that this row
        // showed when it was last bound.
        holder.itemView.setOnClickListener {
            listener.openSkillTaggedDetail(item.skillTagID)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OpenDetailListener {
        fun openSkillTaggedDetail(skillTag: SkillTag)
    }
}
