/*
 * Wraps the company header, message, link preview and reactions areas of a company shared-link
 * row. Each is found under itemView on first read and cached after that. This row has no comment
 * area.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.PostHeaderViewHolder
import app.post.view.PostLinkHolder
import app.post.view.ReactionsViewHolder

class CompanySharedLinkItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val headerCompanyArea: PostHeaderViewHolder by lazy { PostHeaderViewHolder(itemView.findViewById(R.id.header_company_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * The link preview wrapper sits on the view with id content_area.
     */
    val contentArea: PostLinkHolder by lazy { PostLinkHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
