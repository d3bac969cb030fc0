/*
 * Maps a room from its JSON node and puts it at the head of the thread list of the tag that
 * findVisibilityList returns for the room's isDeleted flag. When no such tag exists, a new one
 * with an empty list is created, so the room always has a tag to join.
 */
package app.chat.room2

import app.job.mapping.RoomJsonMapper
import app.model.TagRecord
import app.model.ThreadRecord
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList

class RoomInsertAction(val node: JsonNode) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        with(queries) {
            val newInstance = RoomJsonMapper.toRoom(realm, node)
            // Create the tag if it doesn't exist yet.
            val visibilityList = findVisibilityList(realm, newInstance.isDeleted) ?: run {
                val groupId = if (newInstance.isDeleted) "ID_VISIBLE" else "ID_INVISIBLE"
                TagRecord().apply {
                    id = groupId
                    threadList = RealmList<ThreadRecord>()
                }
            }
            // Add the room to the top of the list.
            if (newInstance !in visibilityList.threadList) {
                visibilityList.threadList.add(0, newInstance)
            }

            // Writes the tag whether it is newly created or already stored, so the updated list is
            // saved in both cases.
            realm.copyToRealmOrUpdate(visibilityList)
        }
    }
}
