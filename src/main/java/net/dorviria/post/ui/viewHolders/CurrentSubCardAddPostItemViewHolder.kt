/*
 * Gives a row for an added current sub card typed access to its sub-message, person header,
 * message, card image with message, reactions and comment areas. Each property finds its view
 * under itemView and wraps it on first read only. Later reads reuse that wrapper, so rebinding the
 * holder repeats no lookups.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.CardImageMessageHolder
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class CurrentSubCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val subMessage: TextHolder by lazy { TextHolder(itemView.findViewById(R.id.sub_message)) }
    val headerPersonArea: UserPostViewHolder by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * Unlike the card-update row, this keeps the whole CardImageMessageHolder rather than one of
     * its members.
     */
    val contentArea: CardImageMessageHolder by lazy { CardImageMessageHolder(itemView.findViewById(R.id.content_area)) }
    val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
    val commentItemArea: CommentViews by lazy { CommentViews(itemView.findViewById(R.id.comment_item_area)) }
}
