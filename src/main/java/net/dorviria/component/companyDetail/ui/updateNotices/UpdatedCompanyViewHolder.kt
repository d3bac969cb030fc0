/*
 * Holds the views of one updated-company row, inflated from its layout without attaching to the
 * parent. The logo and name satisfy CompanyItemViewHolder for the shared binder, and the adapter
 * fills the message. Each view is looked up on first access and cached.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.UiUtils
import app.company2.CompanyItemViewHolder
import net.eightapp.R

class UpdatedCompanyViewHolder(parent: ViewGroup)
    : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.company_list_updated_company_item, false)), CompanyItemViewHolder {

    /**
     * Re-exposes the base itemView to satisfy the interface's property.
     */
    override val itemView: View = super.itemView

    override val logoIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.logo) }

    override val companyName: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }

    val messageView: TextView by lazy { itemView.findViewById<TextView>(R.id.message) }
}
