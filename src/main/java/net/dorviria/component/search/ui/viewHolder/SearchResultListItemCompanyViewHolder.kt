/*
 * Wraps a company result row in a RecyclerView holder and satisfies CompanyItemViewHolder by
 * forwarding to a CompanyItemViewHolderImpl built over the same view.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.company2.CompanyItemViewHolder
import app.company2.CompanyItemViewHolderImpl

class SearchResultListItemCompanyViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), CompanyItemViewHolder {
    val companyViews = CompanyItemViewHolderImpl(view)

    override val itemView: View = companyViews.itemView
    /**
     * These getters read through companyViews on every access instead of keeping their own copy.
     */
    override val companyName: TextView get() = companyViews.companyName
    override val logoIcon: ImageView get() = companyViews.logoIcon
}
