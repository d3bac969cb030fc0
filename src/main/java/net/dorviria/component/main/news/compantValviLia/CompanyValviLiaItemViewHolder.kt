/*
 * Holds the three row kinds the adapter can create. Header and Content keep their view binding, so
 * the adapter can write into their child views. EmptyContent keeps no binding and only inflates a
 * fixed layout.
 */
package net.dorviria.component.main.news.compantValviLia

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaContentBinding
import net.dorviria.component.main.news.databinding.ListItemCompanyValviLiaHeaderBinding
import app.view.inflateView

sealed class CompanyValviLiaItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    data class Header(val binding: ListItemCompanyValviLiaHeaderBinding) : CompanyValviLiaItemViewHolder(binding.root)

    data class Content(val binding: ListItemCompanyValviLiaContentBinding) : CompanyValviLiaItemViewHolder(binding.root)

    /**
     * The layout is inflated inside the constructor call, so the row's view exists as soon as the
     * holder is built.
     */
    data class EmptyContent(val parent: ViewGroup) : CompanyValviLiaItemViewHolder(
        parent.inflateView(R.layout.list_item_company_visit_notice_empty_content, false)
    )
}
