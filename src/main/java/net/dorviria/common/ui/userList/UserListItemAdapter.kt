/*
 * Adapts an ItemList of person list items to a RecyclerView, using the store as the only source of
 * counts and items. The init block forwards the store's change stream into adapterChanges, and
 * autoDispose ties that subscription to the delegate's lifetime. Rows are always
 * SimpleUserListItemViewHolder instances, filled by the UserItemRenderer.
 */
package net.dorviria.common.ui.userList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.ItemList
import app.items.adapterChanges
import core.option.None
import app.person2.PersonIdentity as PersonList
import app.ui3.UserItemRenderer

class UserListItemAdapter(
    private val store: ItemList<PersonList.PersonListItem>,
    private val binder: UserItemRenderer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    init {
        // Forwards store changes to this adapter
        store
            .changes()
            .subscribe(adapterChanges())
            .autoDispose()
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever returns this
        // holder type.
        val holder = rawHolder as SimpleUserListItemViewHolder

        val p = store[position]
        // Passes None as the renderer's third argument for every row.
        binder.bindItem(holder, p, None)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleUserListItemViewHolder(parent)

    override fun getItemCount(): Int = store.size
}
