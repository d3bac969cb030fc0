/*
 * Holds the colleagues header row, whose other-colleagues count text is looked up lazily on first
 * access and then reused.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import app.view.inflate
import net.eightapp.R

internal class CompanyDetailColleaguesHeaderViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflate(R.layout.company_detail_item_colleages_header, false)) {
    val otherCount: TextView by lazy { itemView.findViewById<TextView>(R.id.other_colleagues) }
}
