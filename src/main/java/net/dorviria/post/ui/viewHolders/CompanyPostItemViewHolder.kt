/*
 * Exposes a company post row's header, message, image sub-content, reactions and comment areas as
 * lazily built wrappers around views found under itemView. The first read of a property runs its
 * lookup, and later reads reuse the cached wrapper.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.CommentViews
import app.post.view.ImageContentHolder
import app.post.view.MessageViewHolder
import app.post.view.PostHeaderViewHolder
import app.post.view.ReactionsViewHolder

class CompanyPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val headerCompanyArea: PostHeaderViewHolder by
        lazy { PostHeaderViewHolder(itemView.findViewById(R.id.header_company_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * The image wrapper is built on the view with id sub_content_area, not content_area.
     */
    val subContentArea: ImageContentHolder by
        lazy { ImageContentHolder(itemView.findViewById(R.id.sub_content_area)) }
    val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
    val commentItemArea: CommentViews by lazy { CommentViews(itemView.findViewById(R.id.comment_item_area)) }
}
