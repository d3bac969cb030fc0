package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

/**
 * Recently accessed card row. It is shaped like the other ItemHolder rows, so the shared binding
 * code fills it the same way.
 */
class SearchResultListItemRecentlyAccessedCardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), ItemHolder {
    /**
     * All ItemHolder getters delegate here, so this row's layout needs the same view set as the
     * other person rows.
     */
    val personViews = PlainItemViewHolder(view)

    override fun getView(): View = personViews.itemView
    override fun getCardImage(): DorviRiaView = personViews.getCardImage()
    override fun getUserIcon(): CircleImageView = personViews.getUserIcon()
    override fun getNameOrUpdatingStatus(): TextView = personViews.getNameOrUpdatingStatus()
    override fun getCompanyName(): TextView = personViews.getCompanyName()
    override fun getDepartment(): TextView = personViews.getDepartment()
    override fun getTitle(): TextView = personViews.getTitle()
    override fun getSticky(): TextView = personViews.getSticky()
    override fun getAlert(): TextView = personViews.getAlert()
}
