/*
 * Binds a post detail row that shares an event. It uses post_detail_frame with an event preview in
 * content_area, and it exposes a comment action area where the sibling rows expose a reactions
 * area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.CommentItemViews
import app.post.view.EventPreviewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailEventSharePostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
) {
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    val contentArea by lazy { EventPreviewHolder(itemView.findViewById(R.id.content_area)) }
    /**
     * Looked up from comment_action on first read and cached afterwards.
     */
    val commentAction by lazy {CommentItemViews(itemView.findViewById(R.id.comment_action)) }
}
