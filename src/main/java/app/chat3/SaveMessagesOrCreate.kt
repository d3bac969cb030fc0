/*
 * Replaces the stored room list for one visibility with a freshly fetched page, creating the list
 * first if Realm has none.
 */
package app.chat3

import app.model5.RealmQueries
import app.job.mapping.RoomJsonMapper
import app.model.TagRecord
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList

class SaveMessagesOrCreate(val jsonNode: JsonNode, val visible: Boolean, val repository: PagedRoomRepository) : (RealmQueries, Realm) -> Unit {
    override fun invoke(p1: RealmQueries, p2: Realm) {
        val db = p1
        val realm = p2

        val conversations = jsonNode.map { RoomJsonMapper.toConversation(realm, it) }
        var threadList = db.findVisibilityList(realm, visible)
        // A new list is named ID_VISIBLE or ID_INVISIBLE and copied into Realm; the returned
        // managed object is what the later assignments change.
        if (threadList == null) {
            threadList = TagRecord()
            threadList.name = if (visible) "ID_VISIBLE" else "ID_INVISIBLE"
            threadList.items = RealmList()
            threadList = realm.copyToRealmOrUpdate(threadList)
        }
        // Earlier items are discarded, so the list holds only this page.
        threadList.items = RealmList()
        threadList.items.addAll(conversations)
        // The flag is set only for a full page: 20 rooms with pageSize 20 set it, while 19 clear
        // it.
        threadList.visible = (conversations.size == repository.pageSize)
        realm.copyToRealmOrUpdate(threadList)
    }
}
