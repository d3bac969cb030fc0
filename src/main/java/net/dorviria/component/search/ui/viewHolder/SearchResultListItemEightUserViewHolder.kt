package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

/**
 * Exposes a person row through ItemHolder; every getter forwards to personViews, so the layout
 * must contain all the views PlainItemViewHolder expects.
 */
class SearchResultListItemEightUserViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {
    /**
     * One PlainItemViewHolder per row, so the getters return the same view objects on every bind.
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
