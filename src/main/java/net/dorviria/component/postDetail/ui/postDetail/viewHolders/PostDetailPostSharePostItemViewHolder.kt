/*
 * Binds a post detail row for a shared post on post_detail_frame. It places the shared content in
 * sub_content_area instead of content_area, next to the person header, message and reactions area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.PostContentHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailPostSharePostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
) {
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * The only holder here that targets sub_content_area. It is created and looked up on first
     * read.
     */
    val subContentArea by lazy { PostContentHolder(itemView.findViewById(R.id.sub_content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
