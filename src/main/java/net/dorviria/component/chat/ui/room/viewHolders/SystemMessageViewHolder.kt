package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.eightapp.R

/**
 * A notice in the room such as a member joining or leaving (view type 8).
 */
class SystemMessageViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_system, false)) {

    companion object {
        const val VIEW_TYPE = 8
    }

    val messageTextView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_text) }
}
