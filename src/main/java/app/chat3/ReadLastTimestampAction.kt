/*
 * Computes the timestamp cursor for a history request; it is zero when the room is not stored, and
 * for REFRESH and FORWARD.
 */
package app.chat3

import app.function.Function2
import io.realm.Realm
import net.dorviria.domain.chat.RoomId
import app.model5.RealmQueries

class ReadLastTimestampAction(
    private val id: RoomId,
    private val option: MessageHistoryLoader.LoadOption
) : Function2<RealmQueries, Realm, Long> {

    override fun invoke(queries: RealmQueries, realm: Realm): Long {
        val thread = queries.findRoom(realm, id)
            ?: return 0L
        val lastTimestamp = when(option) {
            MessageHistoryLoader.LoadOption.REFRESH -> 0L
            MessageHistoryLoader.LoadOption.FORWARD -> 0L
            // BACKWARD uses the first stored message without the SENDING/ prefix; if there is
            // none, the cursor is zero.
            MessageHistoryLoader.LoadOption.BACKWARD -> thread.invites.firstOrNull { !it.text.startsWith("SENDING/") }?.timestamp ?: 0L
        }
        return lastTimestamp
    }
}
