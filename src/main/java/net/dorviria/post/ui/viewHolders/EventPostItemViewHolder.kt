/*
 * Gives an event post row lazy access to helpers for the sub message, poster header, message,
 * comment action, comment item and event preview areas. Each lookup by id runs once, on the first
 * read of .value.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.CommentItemViews
import app.post.view.CommentViews
import app.post.view.EventPreviewHolder
import app.post.view.MessageViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class EventPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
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
     * Wraps comment_action in CommentItemViews, a different helper from the CommentViews used for
     * comment_item_area.
     */
    val commentActionHolder = lazy {
        itemView.findViewById<View>(R.id.comment_action).let { CommentItemViews(it) }
    }
    private val contentAreaHolder = lazy {
        itemView.findViewById<FrameLayout>(R.id.content_area).let { EventPreviewHolder(it) }
    }
    val commentItemHolder = lazy {
        itemView.findViewById<View>(R.id.comment_item_area).let { CommentViews(it) }
    }

    /**
     * The preview Lazy is private, so callers get the built EventPreviewHolder here instead of a
     * Lazy, and the first call does the lookup.
     */
    fun getContentArea(): EventPreviewHolder = contentAreaHolder.value
}
