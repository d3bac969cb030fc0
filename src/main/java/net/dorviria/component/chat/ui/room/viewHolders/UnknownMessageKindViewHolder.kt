package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.list.ChatNavigator
import app.view.inflateView
import net.eightapp.R

/**
 * A message of a kind this version does not know (view type 1): it asks the user to update the
 * app, and a tap opens the store.
 */
class UnknownMessageKindViewHolder(
    parent: ViewGroup,
    @JvmField val actions: ChatNavigator,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_unknown_kind, false)) {

    companion object {
        const val VIEW_TYPE = 1
    }

    init {
        itemView.setOnClickListener { actions.openPlayStore() }
    }
}
