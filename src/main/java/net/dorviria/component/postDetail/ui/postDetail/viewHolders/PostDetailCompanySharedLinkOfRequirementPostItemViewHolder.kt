/*
 * Holds the views of one company row that shares a link of a requirement, inflated from the
 * post_detail_frame layout. It binds the company header, message, link content and reactions, each
 * holder built lazily on first read.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.view.PostHeaderViewHolder
import app.post.view.PostLinkHolder
import app.post.view.ReactionsViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils
import net.eightapp.R

class PostDetailCompanySharedLinkOfRequirementPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {
    val companyHeaderArea by lazy { PostHeaderViewHolder(itemView.findViewById(R.id.header_company_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * The content area is wrapped as a link preview, so this row shows the shared requirement
     * through the link holder.
     */
    val contentArea by lazy { PostLinkHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
