/*
 * Renders the labelled people held by the store as swipe-to-reveal rows, each with a detach
 * button. The constructor subscribes to the store's changes, so the adapter refreshes itself. That
 * subscription lives in disposables until dispose() is called. binder is lateinit and must be
 * assigned before the first onBindViewHolder; otherwise accessing it throws.
 */
package net.dorviria.component.label.ui

import io.reactivex.rxjava3.disposables.Disposable
import app.action2.ActionId
import app.items.adapterChanges
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import core.option.toOption
import app.label.select.LabelledPersonListItemHolder
import app.label.select.LabelledPersonListItem as PersonInList
import label.presenters.LabelPersonActions

class LabelDetailAdapter(context: Context?, private val store: LabelledPersonListItemHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
    private val disposables: AutoDisposeDelegate = AutoDisposeDelegate()

    lateinit var binder: LabelPersonActions

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()
    /**
     * setOpenOnlyOne makes opening one row's swipe layout close any other open row.
     */
    init {
        viewBinderHelper.setOpenOnlyOne(true)
        // Refresh the list whenever the store changes
        with(disposables) { store.changes().subscribe(this@LabelDetailAdapter.adapterChanges()).autoDispose() }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter creates only one view type, so every holder it receives is this class.
        val viewHolder: LabelDetailUserListItemViewHolder = (holder) as LabelDetailUserListItemViewHolder
        val personInList: PersonInList = store.get(position)
        binder.personPicker.bindItem(viewHolder, personInList, ActionId(999018001).toOption())
        // The listener is set again on each bind so that a recycled row detaches the person it
        // currently shows.
        viewHolder.detachButton.setOnClickListener { binder.onDetachClicked(personInList) }
        val swipe: SwipeRevealLayout = viewHolder.swipeRevealLayout
        // Keying the swipe state by personId keeps a row's open or closed state with the person
        // and not with the row position.
        viewBinderHelper.bind(swipe, personInList.personId.toString())
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelDetailUserListItemViewHolder(inflater.inflate(R.layout.list_item_labelled_user, parent, false))
    }

    public override fun getItemCount(): Int {
        return store.size
    }

    override fun add(d: Disposable) {
        disposables.add(d)
    }

    override fun add(d: Disposable, tag: String?) {
        disposables.add(d, tag)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}
