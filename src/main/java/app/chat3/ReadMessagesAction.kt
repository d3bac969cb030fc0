/*
 * Lists a room's stored messages in order, each passed through queries.copyFromRealm.
 */
package app.chat3

import app.function.Function2
import app.model.MessageRecord
import io.realm.Realm
import net.dorviria.domain.chat.RoomId
import app.model5.RealmQueries

class ReadMessagesAction(
    private val id: RoomId
) : Function2<RealmQueries, Realm, List<MessageRecord>> {

    override fun invoke(queries: RealmQueries, realm: Realm): List<MessageRecord> {
        // Throws a NullPointerException if the room is not stored.
        val thread = queries.findRoom(realm, id)!!
        return thread.invites.map { queries.copyFromRealm(it, realm) }
    }
}
