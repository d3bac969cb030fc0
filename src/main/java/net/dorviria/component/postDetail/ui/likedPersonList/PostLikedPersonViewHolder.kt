/*
 * Holds the views for one liked-person row and exposes them through the ItemHolder properties that
 * a UserItemRenderer fills in. Each view is looked up by id lazily, on the first read of its
 * property, and then reused for the life of the holder. The inflated layout is therefore expected
 * to provide all eight ids.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui3.ItemHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

/**
 * いいねした人一覧画面でいいねした人に対しての ViewHolder
 * @see UserItemRenderer の実装
 */
class PostLikedPersonViewHolder(view: View) : ViewHolder(view), ItemHolder {
    private val nameView: TextView by lazy { view.findViewById<TextView>(R.id.name) }
    private val companyNameView: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
    private val departmentView: TextView by lazy { view.findViewById<TextView>(R.id.department) }
    private val titleView: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    private val cardImageView: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
    private val userIconView: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
    private val stickyView: TextView by lazy { view.findViewById<TextView>(R.id.sticky) }
    private val alertView: TextView by lazy { view.findViewById<TextView>(R.id.alert) }

    /**
     * Returns itemView, which is the same root view passed to the constructor.
     */
    override val view: View
        get() = itemView

    /**
     * This holder has no separate status view, so nameOrUpdatingStatus maps to the plain name
     * view.
     */
    override val nameOrUpdatingStatus: TextView
        get() = nameView

    override val companyName: TextView get() {
        return companyNameView!!
    }

    override val department: TextView get() {
        return departmentView!!
    }

    override val title: TextView get() {
        return titleView!!
    }

    override val cardImage: DorviRiaView get() {
        return cardImageView!!
    }

    /**
     * The types of alert and userIcon come from their backing views: TextView and CircleImageView.
     */
    override val alert get() = alertView

    override val userIcon get() = userIconView

    override val sticky: TextView
        get() = stickyView
}
