/*
 * Holds the views of one career-summary post row, inflated from the post_detail_frame layout, with
 * a person header, message, content area and reactions area. Each holder is built lazily, so its
 * findViewById runs on first read rather than at construction.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.CareerSummaryHolder
import app.postdetail.TextViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder
import app.view.UiUtils
import net.eightapp.R

class PostDetailCareerSummaryPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {
    val personHeaderArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * The content area is wrapped as a career summary, so the frame's content_area must hold the
     * views that holder expects.
     */
    val contentArea by lazy { CareerSummaryHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
