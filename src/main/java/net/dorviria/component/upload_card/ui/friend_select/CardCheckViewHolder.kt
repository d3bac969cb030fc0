/*
 * Holds the views of one selectable card row, inflated without attaching to the parent; each view
 * is found by id on first access and then cached by lazy, and the image loader passed in is the
 * one the adapter uses to fetch the card thumbnail.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.ImageLoader2
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.view.UiUtils

/**
 * PersonItemのビューホルダー
 */
class CardCheckViewHolder(
        parent: ViewGroup,
        val eightImageLoader: ImageLoader2
) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.person_list_selectable_item, false)) {

    val checkBox by lazy { itemView.findViewById<ImageView>(R.id.check_box) }
    val personName by lazy { itemView.findViewById<TextView>(R.id.person_list_item_name) }
    val departmentName by lazy { itemView.findViewById<TextView>(R.id.person_list_item_department_name) }
    val companyName by lazy { itemView.findViewById<TextView>(R.id.person_list_item_company_name) }
    val titleName by lazy { itemView.findViewById<TextView>(R.id.person_list_item_title_name) }
    /**
     * A DorviRiaView, which the adapter drives through cancelImageLoad, startShimmerLoad and its
     * imageView.
     */
    val cardView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    val facebookIcon by lazy { itemView.findViewById<ImageView>(R.id.person_list_item_facebook_icon) }
}
