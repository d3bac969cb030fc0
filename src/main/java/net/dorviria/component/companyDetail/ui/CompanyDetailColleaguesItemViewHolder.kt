/*
 * Inflates the shared user-row layout without attaching it to the parent, and exposes its child
 * views through the ItemHolder contract, so any code that binds an ItemHolder can fill this
 * colleague row without knowing this class.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui3.ItemHolder
import app.view.UiUtils

/**
 * 同僚一覧のRecyclerViewHolder
 */
internal class CompanyDetailColleaguesItemViewHolder(viewGroup: ViewGroup) :
    CompanyDetailViewHolder(UiUtils.inflateView(viewGroup, R.layout.list_item_user_16dp, false)),
    ItemHolder {

    /**
     * Each view is looked up by id on its first read, and the lazy delegate then reuses that
     * result for the holder's lifetime.
     */
    override val nameOrUpdatingStatus: TextView by lazy { itemView.findViewById(R.id.name) }
    override val companyName: TextView by lazy { itemView.findViewById(R.id.company_name) }
    override val department: TextView by lazy { itemView.findViewById(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById(R.id.title) }
    override val cardImage: DorviRiaView by lazy { itemView.findViewById(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { itemView.findViewById(R.id.user_icon) }
    override val sticky: TextView by lazy { itemView.findViewById(R.id.sticky) }
    override val alert: TextView by lazy { itemView.findViewById(R.id.alert) }
    /**
     * Returns itemView on every read instead of storing a second reference.
     */
    override val view: View get() = this.itemView
}
