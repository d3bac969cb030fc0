package net.dorviria.component.chat.ui.rooms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.room2.RoomResult
import app.chat.rooms.ArchiveLongClickListener
import app.items.ItemList
import app.model.ThreadRecord
import net.eightapp.R

/**
 * The rooms of one chat list tab: the inbox when [fetchOnLoad] ("ID_VISIBLE"), the hidden rooms
 * otherwise ("ID_INVISIBLE"). A tap opens the room, a long tap its archive menu; a room of a kind
 * this version does not know asks for an update from the store.
 */
class ChatRoomsAdapter(
    private val rooms: ItemList<RoomResult>,
    @JvmField val actions: RoomActions,
    val fetchOnLoad: Boolean,
) : RecyclerView.Adapter<ChatRoomsAdapter.RoomViewHolder>() {

    interface RoomActions {
        fun openRoom(room: ThreadRecord)
        fun openArchiveMenu(room: ThreadRecord)
        fun openPlayStore()
    }

    class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.chat_room_title)
        val subtitleView: TextView = view.findViewById(R.id.chat_room_subtitle)
    }

    override fun getItemCount(): Int = rooms.size

    override fun getItemViewType(position: Int): Int = rooms[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_room, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val item = rooms[position]
        holder.itemView.setOnClickListener(null)
        holder.itemView.setOnLongClickListener(null)
        if (item !is RoomResult.Found) {
            holder.titleView.setText(R.string.chat_room_unavailable)
            holder.subtitleView.text = ""
            return
        }
        val room = item.room
        if (ThreadRecord.ThreadKind.fromRawValue(room.role) == ThreadRecord.ThreadKind.UNKNOWN) {
            holder.titleView.setText(R.string.chat_room_unknown_kind)
            holder.subtitleView.text = ""
            holder.itemView.setOnClickListener { actions.openPlayStore() }
            return
        }
        holder.titleView.text = app.chat.list.ChatRoomNames.resolveRoomName(room, holder.itemView.context)
        // The messages the user has not read yet (none shows nothing).
        holder.subtitleView.text = if (room.unread > 0) room.unread.toString() else ""
        holder.itemView.setOnClickListener { actions.openRoom(room) }
        holder.itemView.setOnLongClickListener(ArchiveLongClickListener(this, item))
    }
}
