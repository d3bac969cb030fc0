/*
 * Holds the views of one company row in the following list. The company binder gets the logo and
 * name views through CompanyItemViewHolder, and the adapter gets the follow button directly.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.company2.CompanyItemViewHolder
import net.eightapp.R
import app.view.inflateView

class FollowingCompanyListItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflateView(R.layout.list_item_following_company, attachToRoot = false)
), CompanyItemViewHolder {
    /**
     * Re-exposes RecyclerView's item view as the itemView property the interface requires.
     */
    override val itemView: View = super.itemView
    /**
     * Each view is found on first access and then cached by lazy.
     */
    override val logoIcon: ImageView by lazy { itemView.findViewById(R.id.company_icon) }
    override val companyName: TextView by lazy { itemView.findViewById(R.id.name) }
    val followUnfollowButton: ImageButton by lazy { itemView.findViewById(R.id.follow_unfollow_button) }
}
