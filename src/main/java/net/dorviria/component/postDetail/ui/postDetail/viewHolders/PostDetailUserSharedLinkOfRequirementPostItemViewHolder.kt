/*
 * Wraps the same frame layout as the shared-link holder, with the same four regions: person
 * header, message, link content and reactions, each looked up on first read.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.PostLinkHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils

/**
 * URL共有する投稿の投稿詳細
 */
internal class PostDetailUserSharedLinkOfRequirementPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

    val headerPersonArea = lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * A link holder sits on the content area here, while the plain user post puts an image holder
     * on the sub-content area.
     */
    val contentArea = lazy { PostLinkHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea = lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }


}
