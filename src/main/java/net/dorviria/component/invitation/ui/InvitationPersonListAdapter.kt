/*
 * Feeds a RecyclerView from an item store. The init block turns the store's changes into adapter
 * notifications, and the count and each bound row are read straight from the store. Every row uses
 * a single view holder type, and binding goes through the wrapped item binder.
 */
package net.dorviria.component.invitation.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import core.option.None
import app.concurrent.tasks.InvitationPersonItemSource
import app.items.adapterChanges
import holder.WrapperHolder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class InvitationPersonListAdapter(
    private val store: InvitationPersonItemSource,
    private val itemBinder: WrapperHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoDisposable by AutoDisposeDelegate() {

    init {
        store.changes()
            .subscribe(adapterChanges())
            .autoDispose()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return InvitationPersonViewHolder(parent)
    }

    override fun getItemCount() = store.size

    override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            position: Int
    ) {
        val personViewHolder = viewHolder as InvitationPersonViewHolder
        val item = store[position]
        itemBinder.service.bindItem(personViewHolder, item, None)

        val checkbox = personViewHolder.checkbox
        // This is set after bindItem, so the item's selected flag decides the checkbox state.
        checkbox.isChecked = item.selected
    }
}
