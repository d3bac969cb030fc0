/*
 * A timeline empty-view row of the company detail list; it inflates its layout and keeps no child
 * views.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import app.view.inflateView
import net.eightapp.R

internal class CompanyDetailTimelineEmptyViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.company_detail_item_timeline_empty_view, false))
