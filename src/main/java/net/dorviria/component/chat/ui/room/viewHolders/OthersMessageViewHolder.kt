package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actionlisteners.ImageViewBinder
import app.actionlog.ActionLogger
import app.chat.list.ChatNavigator
import app.factory.UserIconBinder
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * A message another member sent (view type 5): the sender's icon (or scout icon) and name, the
 * text, stamp or thumbs-up, a job preview under a text with a link, the time and who has read it.
 */
class OthersMessageViewHolder(
    parent: ViewGroup,
    @JvmField val imageLoader: ImageLoader2,
    @JvmField val userIconImageBinder: UserIconBinder,
    @JvmField val actions: ChatNavigator,
    @JvmField val actionLogger: ActionLogger,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_others, false)) {

    companion object {
        const val VIEW_TYPE = 5
    }

    val messageTextView: TextView = itemView.findViewById(R.id.message_text)
    val iconView: ImageView = itemView.findViewById(R.id.message_sender_icon)
    val scoutPersonIconView: ImageView = itemView.findViewById(R.id.message_scout_person_icon)
    val dateTextView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_date) }
    val senderNameView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_sender_name) }
    val thumbsUpView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_thumbs_up) }
    val stampImageView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_thumbs_up_stamp) }
    val fenraBexLoadedView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_hiring_requirement_preview) }
    val fenraBexLoadingView: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_hiring_requirement_preview_loading) }
    val readPersonArea: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_read_person_area) }
    val stampBinder: Lazy<ImageViewBinder> = lazy { ImageViewBinder(itemView.findViewById(R.id.message_stamp_image), imageLoader) }

    /** Long presses of this row go to the room's navigator. */
    @JvmField
    val listener: ChatNavigator = actions

    /** Link taps in the message text go to the room's navigator. */
    @JvmField
    val linkListener: ChatNavigator = actions
}
