package app.chat.room2

import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.realm.kotlin.where
import net.dorviria.domain.chat.RoomId

/**
 * Mediates notifications about the visibility of a room.
 */
class RoomVisibilityObserver(private val realmManager: RealmProvider) : RoomVisibilityProvider {

    override fun observeVisibility(roomId: RoomId): io.reactivex.rxjava3.core.Flowable<Boolean> {
        val changes = realmManager.asChangesetObservable(
            { it.where<ThreadRecord>().equalTo("id", roomId.value).findAll() }
        )
        // Maps the changes to the room list, skips empty lists and maps to the room's visibility.
        return changes.map { it.collection }.filter { rooms -> rooms.isNotEmpty() }
            .map({ rooms -> rooms.first()!!.isVisible }).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}
