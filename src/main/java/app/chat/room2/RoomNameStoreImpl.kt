/*
 * Keeps every room name in one map held by a BehaviorRelay; setName and removeName change that map
 * in place and then re-emit it. observeName maps each emission to the room's name and skips absent
 * names and repeats, so removing a name emits nothing for that room.
 */
package app.chat.room2

import com.jakewharton.rxrelay3.BehaviorRelay
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

class RoomNameStoreImpl : RoomNameStore {
    /**
     * createDefault makes the value non-null, and the !! in the setters relies on that.
     */
    private val names = BehaviorRelay.createDefault<MutableMap<RoomId, String>>(mutableMapOf())

    override fun observeName(roomId: RoomId): Flowable<String> {
        return names
                .map { Optional.ofNullable(it[roomId]) }
                .filter { it.isPresent }
                .map { it.get() }
                .distinctUntilChanged()
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }

    override fun removeName(roomId: RoomId) {
        val map = names.value!!
        map.remove(roomId)
        names.accept(map)
    }

    override fun setName(roomId: RoomId, name: String) {
        val map = names.value!!
        map[roomId] = name
        names.accept(map)
    }
}
