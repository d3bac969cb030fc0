package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.ChatNavigator
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * The room header at the top of the messages (view type 2): the room's icon and name, and the
 * other member's title in a private room or the member count in a group room.
 */
class HeaderViewHolder(
    parent: ViewGroup,
    @JvmField val actions: ChatNavigator,
    @JvmField val imageLoader: ImageLoader2,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_header, false)) {

    companion object {
        const val VIEW_TYPE = 2
    }

    /** The icon URL loaded last, so a rebind with the same URL does not load it again. */
    @JvmField
    var defaultIndex: String? = null

    val profileIconView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.chat_room_header_icon) }
    val nameView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.chat_room_header_name) }
    val departmentTitleView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.chat_room_header_department_title) }
    val jobDescriptionView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.chat_room_header_job_description) }
    val visitorCountView: TextView = itemView.findViewById(R.id.chat_room_header_visitor_count)
}
