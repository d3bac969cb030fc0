/*
 * Holds a weekly updated-profiles post row with system header, message and content areas, each
 * found by id lazily on first read. Only the content holder type differs from the weekly
 * linked-users row.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.SystemPostFullViewHolder
import app.post.view.WeeklyUpdatedProfilesHolder

class WeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {

  val headerSystemArea: SystemPostFullViewHolder by lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
  val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
  val contentArea: WeeklyUpdatedProfilesHolder by lazy { WeeklyUpdatedProfilesHolder(itemView.findViewById(R.id.content_area)) }
}
