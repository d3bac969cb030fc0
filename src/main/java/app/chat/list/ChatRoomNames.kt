package app.chat.list

import android.content.Context
import app.job.mapping.isMe
import app.job.mapping.kindOf
import app.model.ThreadRecord
import app.model.UserRecord
import net.eightapp.R

/**
 * The names a chat room shows: of the room (tool bar and header) and of a message's sender.
 */
object ChatRoomNames {

    /**
     * A member's display name; a member without one (no profile, or a profile without a name)
     * reads as the "unknown member" text.
     */
    fun resolveMemberName(member: UserRecord, context: Context): String =
        member.profile?.uuid?.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.chat_room_unknown_member_name)

    /**
     * A group room's own name, or when it has none the names of its other members joined by
     * ", "; a private or corporation room is named after the member who is not the user.
     */
    fun resolveRoomName(room: ThreadRecord, context: Context): String = when (room.kindOf) {
        ThreadRecord.ThreadKind.GROUP -> room.title.takeIf { it.isNotBlank() }
            ?: room.members.filter { !it.isMe }.joinToString(", ") { resolveMemberName(it, context) }
        else -> room.members.firstOrNull { !it.isMe }?.let { resolveMemberName(it, context) } ?: room.title
    }

    /** The tool bar title of the room: its name. */
    fun getTitle(room: ThreadRecord, context: Context): String = resolveRoomName(room, context)
}
