/*
 * Moves a room between the open and closed visibility lists and sets its isVisible to match: true
 * takes it from the closed list into the open one, false does the reverse.
 */
package app.chat2

import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.domain.chat.RoomId

internal class UpdateRoomListMembership(
    private val targetStatus: Boolean,
    private val roomId: RoomId
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ) {
        // Both lists must exist; a missing one throws IllegalArgumentException.
        val primaryList = queries.findVisibilityList(realm, isOpen = true)
            ?: throw IllegalArgumentException("Required value was null.")
        val secondaryList = queries.findVisibilityList(realm, isOpen = false)
            ?: throw IllegalArgumentException("Required value was null.")
        val sourceList = if (targetStatus) {
            secondaryList
        } else {
            primaryList
        }
        // The room must be in the source list: for example, targetStatus true for a room already
        // in the open list throws IllegalStateException.
        val targetEntry = sourceList.items.firstOrNull { it.id == roomId.value }
            ?: throw IllegalStateException()
        targetEntry.isVisible = targetStatus
        if (targetStatus) {
            secondaryList.items.remove(targetEntry)
            queries.insertRoomSorted(primaryList, targetEntry)
        } else {
            primaryList.items.remove(targetEntry)
            queries.insertRoomSorted(secondaryList, targetEntry)
        }
    }
}
