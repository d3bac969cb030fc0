/*
 * Holds the views of one person row: icon, name, company, department, title and follow button.
 * Department and title satisfy JobInfoView, which is how the department-and-title binder receives
 * this holder.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.hiring.view.JobInfoView
import net.eightapp.R
import app.view.inflateView

class FollowingUserListItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflateView(R.layout.list_item_following_user, attachToRoot = false)
), JobInfoView {
    /**
     * Views are looked up on first access and cached, so findViewById runs at most once per view
     * for each holder.
     */
    val userIcon: CircleImageView by lazy { itemView.findViewById(R.id.user_icon) }
    val name: TextView by lazy { itemView.findViewById(R.id.name) }
    val companyName: TextView by lazy { itemView.findViewById(R.id.company_name) }
    override val department: TextView by lazy { itemView.findViewById(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById(R.id.title) }
    val followUnfollowButton: ImageButton by lazy { itemView.findViewById(R.id.follow_unfollow_button) }
}
