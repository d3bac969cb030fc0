package net.dorviria.component.chat.ui.room.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.ChatNavigator
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * A message the current user sent with content this version cannot show (view type 6): the time,
 * who has read it, and a tap opens the store to update.
 */
class MyUnknownContentTypeViewHolder(
    parent: ViewGroup,
    @JvmField val actions: ChatNavigator,
    @JvmField val imageLoader: ImageLoader2,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_mine_unknown_content, false)) {

    companion object {
        const val VIEW_TYPE = 6
    }

    val dateTextView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.message_date) }
    val readPersonArea: Lazy<View> = lazy { itemView.findViewById<View>(R.id.message_read_person_area) }
}
