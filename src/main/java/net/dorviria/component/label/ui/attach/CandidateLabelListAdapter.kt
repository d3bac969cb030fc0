/*
 * Lists the store's CountedLabel items: an Absent item becomes the create-label row and each
 * Content item a row with its name and count. Store changes are observed on the main thread from
 * construction and end with the adapter's AutoDisposeDelegate. Taps only reach the listener, since
 * the adapter reads the store but never writes it.
 */
package net.dorviria.component.label.ui.attach

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.adapterChanges
import app.label.select.CountedHolder
import app.label.select.CountedLabel
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.domain.label.LabelId
import net.eightapp.R

/**
 * The labels that can still be attached (those not attached yet whose name contains the filter
 * text), each with its number of labelled people, after a first row that creates a new label.
 */
class CandidateLabelListAdapter(
    context: Context,
    private val store: CountedHolder,
    val listener: CandidateLabelListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * The owner decides what attaching or creating means; the list changes only when the owner
     * updates the store.
     */
    interface CandidateLabelListener {
        fun attachLabel(labelId: LabelId)
        fun createNewLabel()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        store.changes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapterChanges())
            .autoDispose()
    }

    override fun getItemCount(): Int = store.size

    /**
     * For example, an Absent item followed by two Content items gives view types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int = when (store[position]) {
        is CountedLabel.Absent -> VIEW_TYPE_CREATE
        is CountedLabel.Content -> VIEW_TYPE_LABEL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The two row kinds differ only in layout, so a plain ViewHolder serves both and all
        // per-item work happens in binding.
        val layout = if (viewType == VIEW_TYPE_CREATE) R.layout.list_item_create_label else R.layout.list_item_candidate_label
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches set a click listener on each bind, so a recycled row never keeps the
        // previous item's action.
        when (val item = store[position]) {
            is CountedLabel.Absent -> holder.itemView.setOnClickListener { listener.createNewLabel() }
            is CountedLabel.Content -> {
                holder.itemView.findViewById<TextView>(R.id.name).text = item.labelName
                // The count appears as a plain decimal number; a count of 12 shows "12".
                holder.itemView.findViewById<TextView>(R.id.count).text = item.count.toString()
                holder.itemView.setOnClickListener { listener.attachLabel(item.labelId) }
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_CREATE = 0
        const val VIEW_TYPE_LABEL = 1
    }
}
