/*
 * Holds a weekly linked-users post row with a system header, a message area and a content area.
 * Each is wrapped in its own holder, found by id lazily on first access and then cached.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.SystemPostFullViewHolder
import app.post.view.WeeklyLinkedUsersHolder

class WeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

  val headerSystemArea: SystemPostFullViewHolder by lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
  val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
  val contentArea: WeeklyLinkedUsersHolder by lazy { WeeklyLinkedUsersHolder(itemView.findViewById(R.id.content_area)) }
}
