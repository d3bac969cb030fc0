/*
 * Gives an educational record post row lazy access to helpers for the sub message, poster header,
 * message, reactions and comment areas, and wraps content_area in an EducationalRecordHolder.
 * Nothing is looked up until a property's .value is first read, and the result is then cached for
 * the life of this holder.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.eightapp.R
import app.post.view.CommentViews
import app.post.view.EducationalRecordHolder
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

class EducationalRecordPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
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
     * Unlike the card rows, content_area is found as a plain ViewGroup and the whole holder is
     * returned.
     */
    val contentAreaHolder = lazy {
        itemView.findViewById<ViewGroup>(R.id.content_area).let { EducationalRecordHolder(it) }
    }
    val reactionsHolder = lazy {
        itemView.findViewById<View>(R.id.reactions_area).let { ReactionsViewHolder(it) }
    }
    val commentItemHolder = lazy {
        itemView.findViewById<View>(R.id.comment_item_area).let { CommentViews(it) }
    }
}
