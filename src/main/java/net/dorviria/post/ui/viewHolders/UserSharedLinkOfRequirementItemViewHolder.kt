/*
 * Holds the views of a row for a user-shared link: person header, message, link content and
 * reactions. Each holder wraps one child view and is created lazily on first access.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.PostLinkHolder
import app.post.view.ReactionsViewHolder
import app.post.view.UserPostViewHolder

/**
 * Passes no layout to PostItemViewHolder.
 */
class UserSharedLinkOfRequirementItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

  val headerPersonArea: UserPostViewHolder by lazy { UserPostViewHolder(itemView.findViewById(R.id.header_person_area)) }
  val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
  val contentArea: PostLinkHolder by lazy { PostLinkHolder(itemView.findViewById(R.id.content_area)) }
  val reactionsArea: ReactionsViewHolder by lazy { ReactionsViewHolder(itemView.findViewById(R.id.reactions_area)) }
}
