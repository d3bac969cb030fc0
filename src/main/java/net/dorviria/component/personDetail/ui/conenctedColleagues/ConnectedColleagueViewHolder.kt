package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.ItemHolder
import app.ui3.PlainItemViewHolder

/**
 * Exposes the row's views through ItemHolder so UserItemRenderer can bind a colleague without
 * knowing this layout; every getter hands back the same instance held in views.
 */
class ConnectedColleagueViewHolder(view: View) : ItemHolder, RecyclerView.ViewHolder(view) {

    /**
     * Lookups happen once per holder here, so rebinding a recycled row does no further lookups.
     */
    val views = PlainItemViewHolder(view)

    override fun getAlert(): TextView {
        return views.alert
    }

    override fun getCardImage(): DorviRiaView {
        return views.cardImage
    }

    override fun getCompanyName(): TextView {
        return views.companyName
    }

    override fun getDepartment(): TextView {
        return views.department
    }

    override fun getNameOrUpdatingStatus(): TextView {
        return views.nameOrUpdatingStatus
    }

    override fun getSticky(): TextView {
        return views.sticky
    }

    override fun getTitle(): TextView {
        return views.title
    }

    override fun getUserIcon(): CircleImageView {
        return views.userIcon
    }
    override fun getView(): View {
        return views.view
    }
}
