package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlisteners.ImageViewBinder
import app.chat.list.ChatNavigator
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * A message the current user sent (view type 4): its text, stamp or thumbs-up, the send state in
 * place of the time, and who has read it.
 */
class MyMessageViewHolder(
    parent: ViewGroup,
    @JvmField val imageLoader: ImageLoader2,
    @JvmField val actions: ChatNavigator,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_mine, false)) {

    companion object {
        const val VIEW_TYPE = 4
    }

    val messageTextView: TextView = itemView.findViewById(R.id.message_text)
    val dateTextView: TextView = itemView.findViewById(R.id.message_date)
    val stampImageView: View = itemView.findViewById(R.id.message_thumbs_up_stamp)
    val thumbsUpImageView: View = itemView.findViewById(R.id.message_thumbs_up)
    val readPersonArea: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_read_person_area) }
    val stampBinder: Lazy<ImageViewBinder> = lazy { ImageViewBinder(itemView.findViewById(R.id.message_stamp_image), imageLoader) }

    /** Long presses and link taps of this row go to the room's navigator. */
    @JvmField
    val listener: ChatNavigator = actions

    /** A pinned thumbs-up of this row asks the room to play its animation. */
    @JvmField
    val pinnedMessageHandler: ChatNavigator = actions
}
