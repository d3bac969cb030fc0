/*
 * Binds a RecyclerView to a live list of users. The subscription made at construction keeps the
 * row count and contents in step with the source. The AutoDisposable methods pass every disposable
 * to one delegate, so the owner can end that subscription and any others it registers.
 */
package net.dorviria.component.main.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.adapterChanges
import app.mileno.MileNoUserItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import core.option.None
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import net.eightapp.R

/**
 * Rows of the users linked to one news item: the count and each row are read from the news item's
 * user list, whose changes are applied as they arrive until [dispose].
 */
class LinkedUserListAdapter(
    context: Context,
    private val linkedUsers: MileNoUserItemSource,
    private val itemBinder: UserItemRenderer
) : RecyclerView.Adapter<LinkedUserListViewHolder>(), AutoDisposable {
    private val disposables = AutoDisposeDelegate()

    private val inflater = LayoutInflater.from(context)

    /**
     * Subscribes once, at construction, so changes reach the adapter even before it is attached.
     * Source errors go to RxJava's global error handler through ON_ERROR_MISSING, and completion
     * does nothing.
     */
    init {
        linkedUsers.changes()
            .subscribe(adapterChanges(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .let { disposables.autoDispose(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedUserListViewHolder =
        LinkedUserListViewHolder(inflater.inflate(R.layout.list_item_user, parent, false))

    override fun onBindViewHolder(holder: LinkedUserListViewHolder, position: Int) {
        // The row is read from the source at bind time, so it reflects the latest applied change.
        itemBinder.bindItem(holder, linkedUsers[position], None)
    }

    override fun getItemCount() = linkedUsers.size

    override fun add(d: Disposable) {
        disposables.add(d)
    }

    override fun add(d: Disposable, id: String?) {
        disposables.add(d, id)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(id: String?) {
        disposables.dispose(id)
    }
}
