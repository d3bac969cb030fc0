/*
 * Adapts a RecyclerView row to the ItemHolder contract. The holder wraps its inflated view in a
 * PlainItemViewHolder and forwards every ItemHolder property to the matching field of that
 * wrapper, so a renderer written against ItemHolder can fill this row.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

class ConnectedColleagueViewHolder(view: View) : ItemHolder, RecyclerView.ViewHolder(view) {

    /**
     * Built once per holder from the same row view given to RecyclerView.ViewHolder; every
     * overriding getter below reads its widget from this wrapper.
     */
    internal val views = PlainItemViewHolder(view)

    override val alert: TextView get() {
        return views.alert
    }

    override val cardImage: DorviRiaView get() {
        return views.cardImage
    }

    override val companyName: TextView get() {
        return views.companyName
    }

    override val department: TextView get() {
        return views.department
    }

    override val nameOrUpdatingStatus: TextView get() {
        return views.nameOrUpdatingStatus
    }

    override val sticky: TextView get() {
        return views.sticky
    }

    override val title: TextView get() {
        return views.title
    }

    override val userIcon: CircleImageView get() {
        return views.userIcon
    }
    override val view: View get() {
        return views.view
    }
}
