package roomheader

import app.chat.list.ListItem
import app.job.mapping.kindOf
import app.model.ThreadRecord
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.functions.Function

/**
 * The header row at the top of a chat room's message list: private and group rooms have one
 * (the room's icon, name and member line); corporation rooms and rooms of an unknown kind have none.
 */
object RoomHeaderMapper : Function<ThreadRecord, Option<ListItem>> {
    override fun apply(room: ThreadRecord): Option<ListItem> = when (room.kindOf) {
        ThreadRecord.ThreadKind.PRIVATE, ThreadRecord.ThreadKind.GROUP -> Some(ListItem.RoomItem(room))
        ThreadRecord.ThreadKind.CORPORATION, ThreadRecord.ThreadKind.UNKNOWN -> None
    }
}
