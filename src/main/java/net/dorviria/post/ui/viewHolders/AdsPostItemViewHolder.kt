/*
 * Holds an ad post row's views: a company header and an ad content area. Each wrapper is built
 * from a view found under itemView on first read, then cached.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.AdsContentHolder
import app.post.view.CompanyHeaderViewHolder

class AdsPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val headerAdsArea: CompanyHeaderViewHolder by lazy { CompanyHeaderViewHolder(itemView.findViewById(R.id.header_ads_area)) }
    val contentArea: AdsContentHolder by lazy { AdsContentHolder(itemView.findViewById(R.id.content_area)) }
}
