package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.eightapp.R

/**
 * The progress row shown while older messages load (view type 0).
 */
class LoadingProgressViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_loading, false)) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
