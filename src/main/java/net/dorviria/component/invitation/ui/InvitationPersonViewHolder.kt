/*
 * A RecyclerView row holder that inflates the invitation-candidate person layout and exposes its
 * child views through the ItemHolder properties. Each view is looked up by id only on its first
 * access, through a lazy delegate, and the result is cached. After that, repeated binds of a
 * recycled row reuse the found view instead of searching the hierarchy again.
 */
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
 * The row layout is inflated with attachToRoot false, because RecyclerView attaches item views
 * itself.
 */
internal class InvitationPersonViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.item_invitation_candidate_person, false)), ItemHolder {
    private val nameOrUpdatingStatusLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.name) }
    private val companyNameLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.company_name) }
    private val departmentLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.department) }
    private val titleLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.title) }
    private val cardImageLazy: Lazy<DorviRiaView> = lazy<DorviRiaView> { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    private val userIconLazy: Lazy<CircleImageView> = lazy<CircleImageView> { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    private val stickyLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.sticky) }
    private val alertLazy: Lazy<TextView> = lazy<TextView> { itemView.findViewById<TextView>(R.id.alert) }
    /**
     * Unlike the other views, checkbox is a plain lazy property and not one of the ItemHolder
     * overrides.
     */
    val checkbox: CheckBox by lazy<CheckBox> { itemView.findViewById<CheckBox>(R.id.checkbox) }

    /**
     * Each override below only unwraps its lazy delegate, so the first read performs the
     * findViewById lookup.
     */
    override val cardImage: DorviRiaView get() {
        return cardImageLazy.value!!
    }

    override val view: View get() {
        return this.itemView
    }

    override val userIcon: CircleImageView get() {
        return userIconLazy.value!!
    }

    override val companyName: TextView get() {
        return companyNameLazy.value!!
    }

    override val department: TextView get() {
        return departmentLazy.value!!
    }

    override val title: TextView get() {
        return titleLazy.value!!
    }

    override val alert: TextView get() {
        return alertLazy.value!!
    }

    override val nameOrUpdatingStatus: TextView get() {
        return nameOrUpdatingStatusLazy.value!!
    }

    override val sticky: TextView get() {
        return stickyLazy.value!!
    }
}
