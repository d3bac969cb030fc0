/*
 * Gives a past card add post row lazily created helpers for the sub message, poster header,
 * message, card images, reactions and comment areas. Callers must read .value. On first access
 * this finds the view by id in itemView and wraps it, and afterwards it returns the cached result.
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

class PastCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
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
     * The CardImageHolder is only a step: this Lazy yields its cardImageViews, and the holder
     * itself is not kept.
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
