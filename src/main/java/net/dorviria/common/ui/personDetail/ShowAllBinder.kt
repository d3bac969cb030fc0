package net.dorviria.common.ui.personDetail

import app.colleague.ProfileItem
import itemviews.CareerSectionReadMoreViews

/**
 * Binds the "show all" row under the career history (ExpandItem) and the educational history
 * (CollapseItem) of a person: the label, and a tap handed to the listener with the item.
 */
class ShowAllBinder(private val listener: Listener) {

    interface Listener {
        fun onShowAll(item: ProfileItem.ShowAllItem)
    }

    fun bind(holder: CareerSectionReadMoreViews, item: ProfileItem.ShowAllItem) {
        holder.readMore.setText(item.labelResId)
        holder.rootView.setOnClickListener { listener.onShowAll(item) }
    }
}
