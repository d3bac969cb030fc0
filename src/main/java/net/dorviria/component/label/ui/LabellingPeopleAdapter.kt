/*
 * Feeds a RecyclerView of checkable person rows from a SelectPeopleListView store. The store's
 * change stream is subscribed at construction and turned into adapter notifications, and the
 * subscription is tied to this adapter's AutoDisposable. Each row is bound through binder.host,
 * which gets a ToggleCallback built from the binder and the row position.
 */
package net.dorviria.component.label.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.adapterChanges
import net.eightapp.R
import label.presenters.LabelStoreHolder
import label.presenters.ToggleCallback
import app.label.select.SelectPeopleListView
import app.measurement.internal.ItemBinder
import app.person2.PersonProfileFlagged
import app.ui3.SelectableItemHolder

class LabellingPeopleAdapter(
    context: Context,
    private val store: SelectPeopleListView,
    private val binder: LabelStoreHolder,
) : RecyclerView.Adapter<LabellingPeopleItemViewHolder>(),
    AutoDisposable by AutoDisposeDelegate() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Subscribed in init so changes are reported from creation on; the owner must dispose this
        // adapter to end the subscription.
        store.changes().subscribe(adapterChanges()).autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabellingPeopleItemViewHolder {
        return inflater.inflate(R.layout.list_item_checkable_user, parent, false).let(::LabellingPeopleItemViewHolder)
    }

    override fun getItemCount() = store.size

    override fun onBindViewHolder(holder: LabellingPeopleItemViewHolder, position: Int) {
        binder.host.bind(
            binder = holder,
            person = store[position],
            callback = ToggleCallback(binder, position)
        )
    }
}

/**
 * Binds one person row: card image, icon, name and job lines, and the check box (checked when the
 * person is selected); toggling the box reports to [callback].
 */
private fun ItemBinder.bind(binder: SelectableItemHolder, person: PersonProfileFlagged, callback: (Boolean) -> Unit) =
    bindCard(binder, person, object : app.function.Function1<Boolean, Unit> {
        // Adapts the Kotlin lambda to the Function1 interface that bindCard takes, passing the
        // checked state through unchanged.
        override fun invoke(p1: Boolean) = callback(p1)
    })
