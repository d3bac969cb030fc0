/*
 * Gives a card-update post row typed access to its sub-message, person header, message, card
 * image, reactions and comment areas. Each property looks up its view under itemView and wraps it
 * only on first read, and later reads return the same wrapper.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.CardImageHolder
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class CardUpdatePostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val subMessage: TextHolder by lazy { TextHolder(itemView.findViewById(R.id.sub_message)) }
    val headerPersonArea: UserPostViewHolder by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * Keeps only the cardImageViews of a new CardImageHolder, not the holder itself, so this
     * property's type is whatever that member returns.
     */
    val contentArea by lazy { CardImageHolder(itemView.findViewById(R.id.content_area)).let(CardImageHolder::cardImageViews) }
    val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
    val commentItemArea: CommentViews by lazy { CommentViews(itemView.findViewById(R.id.comment_item_area)) }
}
