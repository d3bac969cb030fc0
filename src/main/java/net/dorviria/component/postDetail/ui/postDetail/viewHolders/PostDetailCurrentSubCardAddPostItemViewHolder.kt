/*
 * Holds the views of one row about an added current sub card, inflated from the post_detail_frame
 * layout. It binds the person header, message, added-card content and reactions, each holder built
 * on first access and then reused.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder
import app.postdetail.AddCardHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils
import net.eightapp.R

class PostDetailCurrentSubCardAddPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {
    val personHeaderArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    val contentArea by lazy { AddCardHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
