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
        return kc.f0_2(
            kc.r_2(kc.f0_2(changes) { it.list }) { rooms -> rooms.isNotEmpty() },
            { rooms -> rooms.first().isDeleted },
        ).O(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}
