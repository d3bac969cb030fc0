/*
 * Holds the sections of a user post row: person header, message, sub message, image content,
 * reactions and comments. Each section wraps its child view in its own holder, created lazily the
 * first time it is read and reused on later binds.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.CommentViews
import app.post.view.ImageContentHolder
import app.post.view.MessageViewHolder
import app.post.view.ReactionsViewHolder
import app.post.view.TextHolder
import app.post.view.UserPostViewHolder

/**
 * Uses the single-argument PostItemViewHolder constructor, so no layout is passed from here.
 */
class UserPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

  val subMessage: TextHolder by lazy { TextHolder(itemView.findViewById(R.id.sub_message)) }
  val headerPersonArea: UserPostViewHolder by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
  val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
  val subContentArea: ImageContentHolder by lazy { ImageContentHolder(itemView.findViewById(R.id.sub_content_area)) }
  val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
  val commentItemArea: CommentViews by lazy { CommentViews(itemView.findViewById(R.id.comment_item_area)) }
}
