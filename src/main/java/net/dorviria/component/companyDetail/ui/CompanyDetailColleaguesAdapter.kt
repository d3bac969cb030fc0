/*
 * Lists a company's colleagues from a CompanyEmployees store, showing at most maxItemCount of
 * them, each bound through UserItemRenderer with the current appealState.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionId
import app.dispatch4.CompanyEmployees
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.inflateView
import net.eightapp.R
import core.option.None
import core.option.Option
import app.items.adapterChanges
import app.ui3.UserItemRenderer

class CompanyDetailColleaguesAdapter(
    private val colleaguesStore: CompanyEmployees,
    private val itemBinder: UserItemRenderer
) : RecyclerView.Adapter<CompanyDetailColleaguesViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Int.MAX_VALUE means no cap; a smaller cap such as 3 with 10 colleagues shows 3 rows. Setting
     * it does not notify the adapter.
     */
    var maxItemCount = Int.MAX_VALUE
    /**
     * Handed unchanged to every bind; changing it does not rebind rows already shown.
     */
    var appealState: Option<ActionId> = None

    init {
        // Store changes are forwarded as adapter notifications instead of a full refresh; under a
        // cap the store's positions are not the rows', so the whole list is refreshed instead.
        val changes = adapterChanges()
        colleaguesStore.changes().subscribe { if (maxItemCount == Int.MAX_VALUE) changes.accept(it) else notifyDataSetChanged() }.autoDispose()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CompanyDetailColleaguesViewHolder {
        return CompanyDetailColleaguesViewHolder(viewGroup.inflateView(R.layout.list_item_user_16dp, false))
    }

    override fun getItemCount(): Int {
        return Math.min(colleaguesStore.size, maxItemCount)
    }

    override fun onBindViewHolder(holder: CompanyDetailColleaguesViewHolder, position: Int) {
        // Positions stay below the cap, so they index the store's first rows directly.
        itemBinder.bindItem(holder, colleaguesStore[position], appealState)
    }
}
