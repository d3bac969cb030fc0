package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.ChatNavigator
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * A message another member sent with content this version cannot show (view type 7): the
 * sender's icon and name, the time, who has read it, and a tap opens the store to update.
 */
class OtherUnknownContentTypeViewHolder(
    parent: ViewGroup,
    @JvmField val actions: ChatNavigator,
    @JvmField val imageLoader: ImageLoader2,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_others_unknown_content, false)) {

    companion object {
        /** This holder's view type. */
        const val defaultIndex = 7
    }

    val iconView: ImageView = itemView.findViewById(R.id.message_sender_icon)
    val scoutPersonIconView: ImageView = itemView.findViewById(R.id.message_scout_person_icon)
    val dateTextView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_date) }
    val senderNameView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_sender_name) }
    val readPersonArea: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_read_person_area) }
}
