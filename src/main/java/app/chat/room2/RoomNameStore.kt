/*
 * Declares a store of room names, where each name can be observed as a stream.
 */
package app.chat.room2

import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.Flowable

interface RoomNameStore {
    fun observeName(roomId: RoomId): Flowable<String>
    fun removeName(roomId: RoomId)
    fun setName(roomId: RoomId, name: String)
}
