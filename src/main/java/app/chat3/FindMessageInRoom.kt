/*
 * Reports whether the visibility list fetched with false holds an item whose id equals the room
 * id.
 */
package app.chat3

import io.realm.Realm
import kotlin.jvm.internal.Lambda
import net.dorviria.domain.chat.RoomId
import app.model5.RealmQueries

class FindMessageInRoom(
    @JvmField val roomId : RoomId
) : Lambda<Boolean>(2), (RealmQueries, Realm) -> Boolean {
    /**
     * A null list or null items give false.
     */
    override fun invoke(realmQueries : RealmQueries, realm : Realm) =
        realmQueries.findVisibilityList(realm, false)?.items?.firstOrNull { it.id == roomId.value } != null
}
