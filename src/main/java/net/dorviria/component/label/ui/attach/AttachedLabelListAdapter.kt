/*
 * Shows the store's items as one RecyclerView list, with each Content item as a tappable label row
 * and each Empty item as the filter input row. From construction, store changes and filter text
 * changes are observed on the main thread, and both subscriptions belong to the
 * AutoDisposeDelegate, so disposing the adapter ends them. Typed text goes to the listener, and
 * outside changes to the stored text are written into the bound input. Each direction first
 * compares against the current value, which stops the two from echoing each other.
 */
package net.dorviria.component.label.ui.attach

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.adapterChanges
import app.label.select.LabelContent
import app.label.select.LabelContentHolder
import app.label.select.TextView2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.domain.label.LabelId
import net.eightapp.R

/**
 * The labels attached so far, in the order they were picked (a tap takes one off), followed by the
 * input row whose text filters the candidate labels.
 */
class AttachedLabelListAdapter(
    context: Context,
    private val store: LabelContentHolder,
    val listener: AttachedLabelListener,
    private val filterTextStore: TextView2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * The adapter reports taps and typing here and only reads the store, so a detach or a new
     * filter text appears once the owner updates the stores.
     */
    interface AttachedLabelListener {
        fun detachLabel(labelId: LabelId)
        fun changeFilterText(text: String)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds the input of the last bound filter row, or null before any is bound; it is the only
     * view the filter text subscription writes into.
     */
    private var filterInput: EditText? = null

    init {
        // Store changes reach the adapter through adapterChanges, moved to the main thread because
        // RecyclerView's change notifications belong there.
        store.changes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(adapterChanges())
            .autoDispose()
        // The filter text can also change from outside the input (the screen's clear button); the
        // bound filter row's input follows it.
        filterTextStore.observeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text -> filterInput?.let { if (it.text.toString() != text) it.setText(text) } }
            .autoDispose()
    }

    override fun getItemCount(): Int = store.size

    /**
     * For example, two labels followed by an Empty item give view types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int = when (store[position]) {
        is LabelContent.Content -> VIEW_TYPE_LABEL
        is LabelContent.Empty -> VIEW_TYPE_FILTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Label rows only need inflating; their name and click action are set on each bind.
        if (viewType == VIEW_TYPE_LABEL) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_attached_label, parent, false)) {}
        }
        val view = inflater.inflate(R.layout.list_item_label_filter_input, parent, false)
        val input = view.findViewById<EditText>(R.id.filter_text)
        // The input is seeded before the watcher is added, so this setText never calls the
        // listener.
        input.setText(filterTextStore.getValue())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Text equal to the stored value is not reported, so the afterTextChanged that
                // follows a setText of the stored text does not bounce back to the listener.
                if (text != filterTextStore.getValue()) listener.changeFilterText(text)
            }
        })
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = store[position]
        if (item is LabelContent.Content) {
            holder.itemView.findViewById<TextView>(R.id.name).text = item.labelName
            // The listener is replaced on every bind, so a recycled row detaches the label it now
            // shows.
            holder.itemView.setOnClickListener { listener.detachLabel(item.labelId) }
        } else {
            // A recycled filter row may hold stale text, so it is brought in line with the stored
            // text; setting it only when different leaves the cursor alone and skips needless
            // watcher calls.
            filterInput = holder.itemView.findViewById<EditText>(R.id.filter_text).also {
                if (it.text.toString() != filterTextStore.getValue()) it.setText(filterTextStore.getValue())
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_LABEL = 0
        const val VIEW_TYPE_FILTER = 1
    }
}
