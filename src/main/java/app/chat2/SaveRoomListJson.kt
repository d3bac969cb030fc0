/*
 * Write step that maps a room node into stored records via RoomJsonMapper, touching no room list;
 * RenameRoomUseCase runs it.
 */
package app.chat2

import app.job.mapping.RoomJsonMapper
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveRoomListJson(
    private val node: JsonNode
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ) {
        RoomJsonMapper.instance.toConversation(realm, node)
    }
}
