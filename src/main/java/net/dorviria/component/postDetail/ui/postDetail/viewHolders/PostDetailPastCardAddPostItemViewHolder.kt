/*
 * Binds a post detail row that shows a career card in content_area of the shared
 * post_detail_frame, alongside the person header, message and reactions area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.CareerCardViewHolder
import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailPastCardAddPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
) {
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * Any change to the post_detail_frame ids affects this row and every sibling row that inflates
     * that layout.
     */
    val contentArea by lazy { CareerCardViewHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
