/*
 * Shows a LabelledContentHolder as rows, using a create header for the Unlabeled entry and a
 * content row for each labelled content. Row taps go to the TagNavigator rather than being handled
 * here. At construction it subscribes to items.changes() with adapterChanges(), so holder updates
 * reach the RecyclerView until this adapter is disposed.
 */
package net.dorviria.component.label.ui.search

import app.items.adapterChanges
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import app.label.select.LabelledContent
import app.label.select.LabelledContentHolder
import app.tag.TagNavigator

class MyTaggingItemAdapter(
    private val context: Context,
    private val items: LabelledContentHolder,
    private val navigator: TagNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    enum class ViewType {
        HEADER,
        CONTENT
    }

    init {
        // Built in init, so updates flow from construction onward; autoDispose ties the
        // subscription to this adapter's own dispose.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(adapterChanges(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        items.changes().subscribe(observer)
        observer.autoDispose()
    }

    /**
     * Returns the enum ordinal, Unlabeled giving 0 and Content giving 1; onCreateViewHolder maps
     * it back with values()[viewType], so the enum order must not change.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        LabelledContent.Unlabeled -> ViewType.HEADER.ordinal
        is LabelledContent.Content -> ViewType.CONTENT.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, and the view type chosen for a position
        // decides which subclass the second cast meets.
        val viewHolder = holder as MyTaggingItemViewHolder
        when (val item = items[position]) {
            LabelledContent.Unlabeled ->
                viewHolder.itemView.setOnClickListener { navigator.createMyTag() }
            is LabelledContent.Content ->
                (viewHolder as MyTaggingItemViewHolder.Content).run {
                    nameView.text = item.name
                    // The count text is formatted from the item's number.
                    countView.text = context.getString(R.string.skill_taggings_number, item.number)

                    // Listeners are set again on every bind because recycled holders would
                    // otherwise keep the previous item's callbacks.
                    viewHolder.itemView.setOnClickListener {
                        navigator.openTagDetail(item)
                    }
                    menuButton.setOnClickListener {
                        navigator.openTagMenu(item)
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (ViewType.values()[viewType]) {
            ViewType.HEADER -> MyTaggingItemViewHolder.Header(parent)
            ViewType.CONTENT -> MyTaggingItemViewHolder.Content(parent)
        }

    override fun getItemCount() = items.size
}
