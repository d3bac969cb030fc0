/*
 * Holds a ZenviRio result row, implementing ItemHolder by forwarding to a PlainItemViewHolder over
 * the same view, and adds two last-contact text views that only this row type exposes.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView
import net.eightapp.R

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

class SearchResultListItemZenviRioViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {
    /**
     * Internal, so code in this module can reach the shared views directly; the overrides below
     * only read through this object.
     */
    internal val personViews = PlainItemViewHolder(view)
    /**
     * Looked up by id on first access and then cached, so the row layout must contain this id or
     * the value is null.
     */
    val lastContactedPersonName by lazy {
        view.findViewById<TextView>(R.id.last_contacted_person_name)
    }
    /**
     * Looked up lazily in the same way, from the same view passed to the constructor.
     */
    val lastContactedDate by lazy {
        view.findViewById<TextView>(R.id.last_contacted_date)
    }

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
