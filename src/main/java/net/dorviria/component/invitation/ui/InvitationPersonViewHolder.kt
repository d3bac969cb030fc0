package net.dorviria.component.invitation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.ui3.ItemHolder
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.view.UiUtils

/**
 * Item views inflated unattached to parent; child views are looked up on first access, so a holder
 * that is never bound does no findViewById work.
 */
internal class InvitationPersonViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.item_invitation_candidate_person, false)), ItemHolder {
    /**
     * Every lookup returns null if the layout lacks the id, and the getters below then throw a
     * NullPointerException on first use rather than at construction.
     */
    private val nameOrUpdatingStatus: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.name) }
    private val companyName: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.company_name) }
    private val department: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.department) }
    private val title: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.title) }
    private val cardImage: Lazy<DorviRiaView> = lazy<DorviRiaView> { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    private val userIcon: Lazy<CircleImageView> = lazy<CircleImageView> { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    private val sticky: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.sticky) }
    private val alert: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.alert) }
    private val checkbox: Lazy<CheckBox> = lazy<CheckBox> { itemView.findViewById<CheckBox>(R.id.checkbox) }

    public override fun getCardImage(): DorviRiaView {
        // Each getter resolves its lazy view once and then returns the same instance for the life
        // of this holder.
        return cardImage.value!!
    }

    public override fun getView(): View {
        // The whole item root, not a child view.
        return this.itemView
    }

    public override fun getUserIcon(): CircleImageView {
        return userIcon.value!!
    }

    public override fun getCompanyName(): TextView {
        return companyName.value!!
    }

    public override fun getDepartment(): TextView {
        return department.value!!
    }

    public override fun getTitle(): TextView {
        return title.value!!
    }

    public override fun getAlert(): TextView {
        return alert.value!!
    }

    public override fun getNameOrUpdatingStatus(): TextView {
        return nameOrUpdatingStatus.value!!
    }

    public override fun getSticky(): TextView {
        return sticky.value!!
    }
}
