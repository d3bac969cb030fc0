package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import net.eightapp.R
import app.view.UiUtils

/**
 * 同僚一覧のプレミアムアピールを表示
 */
internal class CompanyDetailColleaguesLorviRiaViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(UiUtils.inflateView(viewGroup, R.layout.company_detail_item_colleagues_premium_appeal, false)) {

    /**
     * プレミアムアピールボタン
     */
    val appealButton: View = itemView.findViewById(R.id.premium_appeal_button)
}
