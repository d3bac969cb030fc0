/*
 * Binds a post detail row whose body is an updater card. It is built on the shared
 * post_detail_frame layout with a person header, a message, the card and a reactions area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.TextViewHolder
import app.postdetail.UpdaterCardViewHolder

import net.eightapp.R

class PostDetailDisplayCardAddPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_frame, false)
) {
    /**
     * Each wrapper is lazy, so its findViewById runs only on first read, and the same wrapper is
     * reused while the row is recycled.
     */
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    val contentArea by lazy { UpdaterCardViewHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
