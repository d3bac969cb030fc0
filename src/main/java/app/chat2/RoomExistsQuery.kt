/*
 * True only when queries.findVisibilityList(realm, false) yields items with one whose id equals
 * roomId.value; a null list or null items gives false.
 */
package app.chat2

import app.model5.RealmQueries
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import net.dorviria.domain.chat.RoomId

class RoomExistsQuery(val roomId: RoomId) : Lambda<Boolean>(2), Function2<RealmQueries, Realm, Boolean> {
    override fun invoke(queries: RealmQueries, realm: Realm): Boolean = queries.findVisibilityList(realm, false)?.items?.find { it.id == roomId.value } != null
}
