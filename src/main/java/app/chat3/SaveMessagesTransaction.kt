/*
 * Appends one more page of rooms to an existing visibility list inside a Realm write, whereas
 * SaveMessagesOrCreate replaces the list.
 */
package app.chat3

import app.model5.RealmQueries
import app.job.mapping.RoomJsonMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class SaveMessagesTransaction(val jsonNode: JsonNode, val isLatest: Boolean, val pageRepository: PagedMessageRepository) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        val db = p1
        val realm = p2
        val rooms = jsonNode.map { RoomJsonMapper.toConversation(realm, it) }
        // If the list is not stored, this throws IllegalStateException, so a first page must
        // already exist.
        val visMessages = db.findVisibilityList(realm, isLatest) ?: throw IllegalStateException()
        visMessages.items.addAll(rooms)
        // A short page clears the flag, and a full page sets it.
        visMessages.visible = (rooms.size == pageRepository.pageSize)
        realm.copyToRealmOrUpdate(visMessages)
    }
}
