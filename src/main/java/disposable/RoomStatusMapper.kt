package disposable

import app.model.ThreadRecord
import io.reactivex.rxjava3.functions.Function
import modelext.state

/**
 * A chat room's history load state (initial, more to load, all loaded).
 */
object RoomStatusMapper : Function<ThreadRecord, ThreadRecord.LoadState> {
    override fun apply(room: ThreadRecord): ThreadRecord.LoadState = room.state
}
