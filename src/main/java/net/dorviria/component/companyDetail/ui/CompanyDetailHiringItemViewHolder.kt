/*
 * Inflates the hiring item layout and looks up its image and title views once, at construction, so
 * both are ready before any bind.
 */
package net.dorviria.component.companyDetail.ui

import android.view.ViewGroup
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import net.eightapp.R
import app.view.UiUtils

internal class CompanyDetailHiringItemViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(
        UiUtils.inflateView(viewGroup, R.layout.company_detail_item_hiring, false)) {

    /**
     * 募集画像
     */
    val image: RoundedImageView

    /**
     * 募集タイトル
     */
    val title: TextView

    init {
        image = itemView.findViewById(R.id.hiring_item_image)
        title = itemView.findViewById(R.id.hiring_item_title)
    }
}
