/*
 * Holds a recently accessed card row and implements ItemHolder by forwarding every field to a
 * PlainItemViewHolder over the same view, so code written against ItemHolder can bind it like
 * person results.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

class SearchResultListItemRecentlyAccessedCardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view), ItemHolder {
    /**
     * Internal, so code in this module can reach the shared views directly; the overrides below
     * only read through this object and never cache.
     */
    internal val personViews = PlainItemViewHolder(view)

    override val view: View get() = personViews.view
    override val cardImage: DorviRiaView get() = personViews.cardImage
    override val userIcon: CircleImageView get() = personViews.userIcon
    override val nameOrUpdatingStatus: TextView get() = personViews.nameOrUpdatingStatus
    override val companyName: TextView get() = personViews.companyName
    override val department: TextView get() = personViews.department
    override val title: TextView get() = personViews.title
    override val sticky: TextView get() = personViews.sticky
    override val alert: TextView get() = personViews.alert
}
