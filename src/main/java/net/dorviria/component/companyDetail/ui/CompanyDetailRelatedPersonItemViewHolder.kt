/*
 * A company detail list row for one person: it inflates list_item_user_16dp into the parent
 * without attaching it, and hands its views out through the ItemHolder properties to whatever
 * renders the row. Each child view is found by id on first access and then cached by lazy, so
 * later binds on a recycled row skip the lookup.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui3.ItemHolder
import app.view.inflateView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

internal class CompanyDetailRelatedPersonItemViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(viewGroup.inflateView(R.layout.list_item_user_16dp, false)), ItemHolder {

    /**
     * ItemHolder's root view is the holder's own itemView.
     */
    override val view: View get() = itemView

    override val nameOrUpdatingStatus: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    override val companyName: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    override val cardImage: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    override val sticky: TextView by lazy { itemView.findViewById<TextView>(R.id.sticky) }
    override val alert: TextView by lazy { itemView.findViewById<TextView>(R.id.alert) }
}
