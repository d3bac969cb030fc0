package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup

/**
 * 募集中の最上部を示すアンカー用の空のView
 */
internal class CompanyDetailHiringTopAnchorViewHolder(viewGroup: ViewGroup) :
        CompanyDetailViewHolder(View(viewGroup.context))
