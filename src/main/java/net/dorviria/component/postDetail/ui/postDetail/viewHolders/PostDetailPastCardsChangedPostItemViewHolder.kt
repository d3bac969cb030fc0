/*
 * Binds a post detail row with its own post_detail_content_past_cards_changed layout. The row
 * holds a person header, a message, a changed past cards region and a reactions area.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

import app.view.inflateView

import app.postdetail.PastCardsChangedViewHolder
import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailPastCardsChangedPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_content_past_cards_changed, false)
) {
    val headerPersonArea by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * Uses the changed_past_cards id instead of content_area, so this layout must define that id.
     * The lookup runs on first read.
     */
    val changedPastCards by lazy { PastCardsChangedViewHolder(itemView.findViewById(R.id.changed_past_cards)) }
    val reactionsArea by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
