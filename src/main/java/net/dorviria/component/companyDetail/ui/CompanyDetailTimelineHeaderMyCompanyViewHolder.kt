/*
 * A timeline header row using the my-company layout. It exposes the joined-company description and
 * separate follow and following buttons, each found by id once on first access. It sets no text or
 * visibility itself.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import app.view.inflateView
import net.eightapp.R

internal class CompanyDetailTimelineHeaderMyCompanyViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_timeline_header_my_company, false)) {

    val descriptionForJoinedCompany: TextView by lazy { itemView.findViewById<TextView>(R.id.description_for_joined_company) }
    val followButton: TextView by lazy { itemView.findViewById<TextView>(R.id.follow_button) }
    val followingButton: TextView by lazy { itemView.findViewById<TextView>(R.id.following_button) }
}
