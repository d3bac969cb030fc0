/*
 * Declares lookups and list edits on the Realm schema. Find methods return null when nothing
 * matches, and the require methods throw instead. Lookups take the Realm to search; the list edits
 * take only the records they change.
 */
package app.model5

import app.model.Booking
import app.model.EducationEntry
import app.model.PersonProfile
import app.model.PersonShareRecord
import app.model.Roster
import app.model.TagRecord
import app.model.Team
import app.model.ThreadRecord
import io.realm.Realm
import io.realm.RealmModel
import app.model3.FeedPost
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.post.PostId

interface RealmQueries {
    /**
     * When the record is managed, this mutation needs an open write transaction.
     */
    fun relinkRooms(b: ThreadRecord)

    fun findProfileById(receiver: Realm, l: Long): Booking?
    fun findPost(receiver: Realm, postId: PostId): FeedPost?
    fun requirePost(receiver: Realm, postId: PostId): FeedPost
    fun findChatRoomVisitors(receiver: Realm, roomId: Long): Team?
    fun findPersonByRawId(receiver: Realm, l: Long): PersonProfile?
    fun findMe(receiver: Realm): PersonProfile?
    fun <T : RealmModel> copyFromRealm(receiver: T, realm: Realm): T
    fun findGlobalSearchResult(receiver: Realm): Team
    fun requireMe(receiver: Realm): PersonProfile
    fun findVisibilityList(receiver: Realm, isOpen: Boolean): TagRecord?
    fun requireFeed(receiver: Realm): Roster
    fun findByStringId(receiver: Realm, id: String): EducationEntry?
    fun findCompany(receiver: Realm, companyId: String): PersonShareRecord?
    fun removeRoomFromList(d: TagRecord, b: ThreadRecord)
    fun findRoom(receiver: Realm, roomId: RoomId): ThreadRecord?
    fun requirePersonById(receiver: Realm, l: Long): PersonProfile
    /**
     * Keeps the list in descending updatedAt order if it already is.
     */
    fun insertRoomSorted(d: TagRecord, b: ThreadRecord)
}
