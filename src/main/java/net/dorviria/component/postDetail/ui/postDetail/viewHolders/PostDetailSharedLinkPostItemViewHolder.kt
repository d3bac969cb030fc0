/*
 * Wraps the regions of the frame layout for a post that shares a URL, and finds and wraps each
 * region only when the binder first reads it.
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
internal class PostDetailSharedLinkPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.post_detail_frame, false)) {

    /**
     * This is a Lazy and not a delegated property, so callers go through .value, and the first
     * read does the lookup and builds the wrapper.
     */
    val headerPersonArea = lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    val contentArea = lazy { PostLinkHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea = lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }


}
