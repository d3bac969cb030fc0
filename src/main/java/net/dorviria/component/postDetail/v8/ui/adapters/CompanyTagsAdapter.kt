/*
 * Adapter that renders AddressRecord items from the store as company-tag rows. Item count and row
 * contents are read from the store each time they are needed, not copied. The init block
 * subscribes to the store's changes and passes them to adapterChanges(), which keeps the
 * RecyclerView in step with the store. Each row shows a name, an address and an icon, and a tap
 * reports the record's line1 to the listener as the company ID.
 */
package net.dorviria.component.postDetail.v8.ui.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.ItemList
import app.items.adapterChanges
import app.model.AddressRecord
import app.image.glide.ImageLoader2
import app.realm.sharedlink.RealmSharedLinkList
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import net.eightapp.R

class CompanyTagsAdapter(
        private val store: ItemList<AddressRecord>,
        private val imageLoader: ImageLoader2,
        private val action: OnCompanyTagClickListener
) :
        RecyclerView.Adapter<CompanyTagsAdapter.ViewHolder>(),
        AutoDisposable by AutoDisposeDelegate() {

    /**
     * The cast requires the store to be a RealmSharedLinkList even though its declared type is
     * ItemList; any other ItemList throws ClassCastException here, when the adapter is
     * constructed.
     */
    init {
        // Refresh the list whenever the store reports a change
        (store as RealmSharedLinkList).changes()
                .subscribe(adapterChanges())
                .autoDispose()
    }

    override fun getItemCount(): Int = store.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = store[position]
        holder.bind(item, action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, imageLoader)
    }

    class ViewHolder(parent: ViewGroup, private val imageLoader: ImageLoader2) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.activity_feed_company_tag_item, false)) {

        private val nameView = itemView.findViewById<TextView>(R.id.company_tag_name_view)
        private val iconView = itemView.findViewById<ImageView>(R.id.company_tag_icon_view)
        private val addressView = itemView.findViewById<TextView>(R.id.company_tag_address_view)

        /**
         * Field mapping: line2 is the name, region the address, postal the icon source with
         * icon_company_noimg as placeholder, and line1 the company ID.
         */
        fun bind(companyTag: AddressRecord, action: OnCompanyTagClickListener) {
            nameView.text = companyTag.line2
            addressView.text = companyTag.region
            imageLoader.loadWithPlaceholder(iconView, companyTag.postal, R.drawable.icon_company_noimg, false)
            // The click listener is set again on every bind, so a recycled holder reports the
            // record it currently shows, not an earlier one.
            itemView.setOnClickListener { action.onCompanyTagClick(companyTag.line1) }
        }
    }

    interface OnCompanyTagClickListener {
        fun onCompanyTagClick(companyId: String)
    }
}
