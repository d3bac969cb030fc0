package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.view.UiUtils

/**
 * 募集中ヘッダ
 */
internal class CompanyDetailHiringHeaderViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(
        UiUtils.inflateView(viewGroup, R.layout.company_detail_item_hiring_header, false)) {

    /**
     * その他の件数
     */
    val otherCount: TextView by lazy { itemView.findViewById(R.id.hiring_other_counts) }
}
