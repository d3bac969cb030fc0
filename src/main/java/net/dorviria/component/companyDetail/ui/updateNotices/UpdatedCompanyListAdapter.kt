/*
 * Shows the store's items by position without keeping a local copy, so the item count is the
 * store's size at each call. From construction onward it subscribes to the store's changes and
 * turns each change into adapter notifications through adapterChanges(). Binding hands the logo
 * and name to the shared CompanyItemBinder, then sets the row's message text.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.company.vp.UpdatedCompanyListener
import app.company2.CompanyItemBinder
import app.items.adapterChanges

class UpdatedCompanyListAdapter(
    private val store: UpdatedCompanyListener,
    private val itemBinder: CompanyItemBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    init {
        // Forward store changes to this adapter
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(adapterChanges(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        // This subscription starts in the constructor, before the adapter is attached to any
        // RecyclerView.
        store.changes().subscribe(observer)
        observer.autoDispose()
    }

    override fun getItemCount(): Int {
        return store.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UpdatedCompanyViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, because onCreateViewHolder builds only
        // UpdatedCompanyViewHolder, whatever the viewType.
        val casted = viewHolder as UpdatedCompanyViewHolder
        val item = store.get(position)
        itemBinder.bindCompanyCardItem(casted, item)
        casted.messageView.text = item.message
    }
}
