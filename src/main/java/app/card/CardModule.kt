package app.card

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import app.navigation3.NavigationIntents
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId

/**
 * Chat intents: a new room with a person, an existing room, and the room list. The string resource
 * ids are the action log ids ChatRoomActivity's intents carry.
 */
class CardModule(private val context: Context) : NavigationIntents.ChatIntents {

    override fun newChat(userId: Long, message: ChatRoomInitialMessage): Intent =
        ChatRoomActivity.newIntent(context, userId, initialMessage = message)

    override fun newChatWithTitle(userId: Long, @StringRes userName: Int, message: ChatRoomInitialMessage?): Intent =
        ChatRoomActivity.newIntent(context, userId, userName, message)

    override fun chatList(): Intent = Intent(context, ChatRoomsActivity::class.java)

    override fun chatRoom(
        roomId: RoomId,
        isFromNews: Boolean,
        @StringRes userName: Int,
        @StringRes price: Int,
        chatRoomInitialMessage: ChatRoomInitialMessage?
    ): Intent = ChatRoomActivity.newIntentWithRoomId(context, roomId, isFromNews, userName, price, chatRoomInitialMessage)
}
