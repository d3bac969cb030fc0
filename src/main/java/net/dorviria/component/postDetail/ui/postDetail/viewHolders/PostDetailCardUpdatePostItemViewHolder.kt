/*
 * Holds the views of one card-update post row in the post detail list, inflated from the
 * post_detail_frame layout. Each area wraps a sub-view of that frame in its own holder, which is
 * built on first access and then reused by this row.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.TextViewHolder
import app.postdetail.UpdateCardHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder
import app.view.UiUtils
import net.eightapp.R

class PostDetailCardUpdatePostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {
    val personHeaderArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    val contentArea by lazy { UpdateCardHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
