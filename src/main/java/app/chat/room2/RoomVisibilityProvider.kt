package app.chat.room2

import net.dorviria.domain.chat.RoomId

/**
 * Interface which defines when a room's visibility status has changed.
 */
interface RoomVisibilityProvider {

    /**
     * Get a flowable of the specific room's visibility status.
     */
    fun observeVisibility(roomId: RoomId): io.reactivex.rxjava3.core.Flowable<Boolean>
}
