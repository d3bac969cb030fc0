/*
 * Shows a ChatMemberSelectionObservable as checkable member rows, subscribing to its changes at
 * construction and handing each row to FollowDependencies.bind to fill. Rows whose member is not
 * removable get their checkbox and row disabled. The change subscription lives in an
 * AutoDisposeDelegate, so disposing the adapter also stops the refreshes.
 */
package net.dorviria.component.chat.ui.members.select

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.items.adapterChanges
import io.reactivex.rxjava3.disposables.Disposable
import app.chat.members.FollowDependencies
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.chat4.ChatMemberSelectionObservable
import app.view.inflateView

import net.eightapp.R

class ChatMemmberSearchAdapter(
    private val items: ChatMemberSelectionObservable,
    private val binder: FollowDependencies,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {

    private val disposables = AutoDisposeDelegate()

    init {
        // Refresh this adapter whenever the member list emits a change.
        disposables.add(items.changes().subscribe(adapterChanges()))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatMemberSearchItemViewHolder).apply {
            val item = items[position]
            binder.bind(this, item)
            // Reapplied on every bind because holders are recycled, so a reused row never keeps
            // the previous member's enabled state.
            selectionBox.isEnabled = item.isRemovable()
            itemView.isEnabled = item.isRemovable()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatMemberSearchItemViewHolder(parent.inflateView(R.layout.list_item_checkable_user, false))
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
