package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.view.UiUtils

/**
 * 関連担当者ヘッダ
 */
internal class CompanyDetailRelatedPersonHeaderViewHolder(viewGroup: ViewGroup) :
        CompanyDetailViewHolder(
                UiUtils.inflateView(viewGroup, R.layout.company_detail_item_related_person_header, false)) {

    /**
     * その他の件数
     */
    val otherCount: TextView by lazy { itemView.findViewById(R.id.other_count) }
}
