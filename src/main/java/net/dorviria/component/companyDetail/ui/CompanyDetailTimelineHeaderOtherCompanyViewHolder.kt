/*
 * The other-company counterpart of the my-company header, with its own description view and the
 * same two follow and following button ids. All three views are found lazily, and the holder sets
 * no state on them.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import app.view.inflateView
import net.eightapp.R

internal class CompanyDetailTimelineHeaderOtherCompanyViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_timeline_header_other_company, false)) {

    val descriptionForOtherCompany: TextView by lazy { itemView.findViewById<TextView>(R.id.description_for_other_company) }
    val followButton: TextView by lazy { itemView.findViewById<TextView>(R.id.follow_button) }
    val followingButton: TextView by lazy { itemView.findViewById<TextView>(R.id.following_button) }
}
