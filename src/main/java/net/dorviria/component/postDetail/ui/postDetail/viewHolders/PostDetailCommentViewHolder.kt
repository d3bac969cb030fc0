/*
 * Holds the views of one comment row in the post detail list, inflated from
 * post_detail_item_comment. Every view is found lazily by id on first read and cached, so a
 * recycled holder never repeats the lookup. A second set of names maps onto some of these views,
 * letting code bind either the original fields or the alias names.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.UiUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.CompanyIconView
import net.eightapp.R

class PostDetailCommentViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_item_comment, false)) {
    /**
     * By lazy, findViewById runs only the first time this is read; later reads return the same
     * cached view.
     */
    val userIcon: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.comment_user_icon) }
    val companyIcon: CompanyIconView by lazy { itemView.findViewById<CompanyIconView>(R.id.comment_company_icon) }
    val name: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_name) }
    val message: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_message) }
    val postedAt by lazy { itemView.findViewById<TextView>(R.id.comment_posted_at) }
    val likeButton by lazy { itemView.findViewById<TextView>(R.id.comment_like_button) }
    val likeCount by lazy { itemView.findViewById<TextView>(R.id.comment_like_count) }
    val replyButton: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_reply_button) }
    val companyNameDepartmentTitle by lazy { itemView.findViewById<TextView>(R.id.company_name_department_title) }

    // The names the post detail adapter binds these views by.
    val personIcon: CircleImageView get() = userIcon
    /**
     * Each alias is a getter over its lazy field, so both names give the same view instance and
     * the lookup still runs only once.
     */
    val companyLogo: CompanyIconView get() = companyIcon
    val commentText: TextView get() = message
    val actionButton: TextView get() = replyButton
}
