/*
 * Exposes the regions of the frame layout for a post a user wrote: the person header, the message,
 * the image content and the reactions.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.ImageContentHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils

class PostDetailUserPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

    val headerPersonArea = lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * An image holder fills the sub-content region of the frame, whereas the shared-link holders
     * wrap a different region, the content area, with a link holder.
     */
    val subContentArea = lazy { ImageContentHolder(itemView.findViewById(R.id.sub_content_area)) }
    val reactionsArea = lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }

}
