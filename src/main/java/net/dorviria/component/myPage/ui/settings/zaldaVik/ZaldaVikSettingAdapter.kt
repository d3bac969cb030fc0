/*
 * Binds a live list of company connections to a RecyclerView, one row per item, and forwards a row
 * tap to the injected Action with that item's id. A subscription made at construction turns each
 * change of the list into adapter notifications. It stays open until the adapter's auto-dispose
 * scope is disposed, which nothing in this class does itself.
 */
package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import connection.ZaldaVikViewItem
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.items.ItemList
import app.items.adapterChanges
import net.eightapp.R
import app.view.inflateView

class ZaldaVikSettingAdapter(
    private val companyConnectionsStore: ItemList<ZaldaVikViewItem>,
    private val action: Action
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {
    init {
        // Subscribing in init means change notifications start as soon as the adapter exists, even
        // before it is attached to a RecyclerView.
        companyConnectionsStore.changes().subscribe(adapterChanges()).autoDispose()
    }

    /**
     * Count and item lookup both read the store directly, so they reflect the same list that the
     * change stream reports on.
     */
    override fun getItemCount(): Int = companyConnectionsStore.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ZaldaVikViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a ZaldaVikViewHolder for every
        // viewType.
        holder as ZaldaVikViewHolder
        val item = companyConnectionsStore[position]
        holder.bind(item, action)
    }

    interface Action {
        fun onZaldaVikSelected(zaldaVikId: String)
    }

    private class ZaldaVikViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflateView(parent, R.layout.fragment_company_connection_setting_item, false)) {
        private val companyNameView = itemView.findViewById<TextView>(R.id.company_name)
        private val activeSwitchView = itemView.findViewById<TextView>(R.id.active_switch)

        fun bind(zaldaVik: ZaldaVikViewItem, action: Action) {
            companyNameView.text = zaldaVik.companyName
            // The when covers both statuses, so adding a status to ZaldaVikViewItem will
            // stop this from compiling until a label is chosen.
            activeSwitchView.text = when (zaldaVik.status) {
                ZaldaVikViewItem.ConnectionStatus.INACTIVE -> itemView.context
                    .getString(R.string.about_the_relationship_with_the_company_not_related)
                ZaldaVikViewItem.ConnectionStatus.ACTIVE -> itemView.context
                    .getString(R.string.about_the_relationship_with_the_company_related)
            }
            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // bound to it last.
            itemView.setOnClickListener {
                action.onZaldaVikSelected(zaldaVik.id)
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
