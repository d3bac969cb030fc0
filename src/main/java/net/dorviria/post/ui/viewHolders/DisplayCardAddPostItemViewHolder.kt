/*
 * Gives a post row lazy access to the view helpers for its sub message, poster header, message,
 * card images, reactions and comment areas. Each property is a Lazy, so callers read .value. The
 * first read looks the view up in itemView by id and wraps it, and later reads reuse that same
 * object.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.CardImageHolder
import app.post.view.CommentViews
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class DisplayCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val subMessageHolder = lazy {
        itemView.findViewById<TextView>(R.id.sub_message).let { TextHolder(it) }
    }
    val headerPersonHolder = lazy {
        itemView.findViewById<View>(R.id.header_person_area).let { UserPostViewHolder(it) }
    }
    val messageAreaHolder = lazy {
        itemView.findViewById<View>(R.id.message_area).let { MessageViewHolder(it) }
    }
    /**
     * Keeps only the cardImageViews of the CardImageHolder built here, not the holder itself.
     */
    val contentAreaHolder = lazy {
        itemView.findViewById<FrameLayout>(R.id.content_area).let { CardImageHolder(it) }.cardImageViews
    }
    val reactionsHolder = lazy {
        itemView.findViewById<View>(R.id.reactions_area).let { ReactionsViewHolder(it) }
    }
    val commentItemHolder = lazy {
        itemView.findViewById<View>(R.id.comment_item_area).let { CommentViews(it) }
    }
}
