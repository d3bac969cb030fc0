/*
 * Holds the views of one company post row, inflated from the post_detail_frame layout. Unlike the
 * person post rows, it binds the company header area and a sub content area, each wrapped in a
 * holder built lazily on first access.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.view.ImageContentHolder
import app.post.view.PostHeaderViewHolder
import app.post.view.ReactionsViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils
import net.eightapp.R

class PostDetailCompanyPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {
    val companyHeaderArea by lazy { PostHeaderViewHolder(itemView.findViewById(R.id.header_company_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * Images go in the frame's sub_content_area, so content_area is left unbound by this holder.
     */
    val subContentArea by lazy { ImageContentHolder(itemView.findViewById(R.id.sub_content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
