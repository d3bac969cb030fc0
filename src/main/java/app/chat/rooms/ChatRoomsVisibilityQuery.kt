/*
 * Reads the visible flag of the tag record chosen by the adapter's fetchOnLoad (the visible or the
 * invisible id); a missing record yields false.
 */
package app.chat.rooms

import app.model.TagRecord
import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter

class ChatRoomsVisibilityQuery(val adapter: ChatRoomsAdapter) : (RealmQueries, Realm) -> Boolean {

    override fun invoke(queries: RealmQueries, realm: Realm): Boolean {
        return realm.where(TagRecord::class.java)
            .equalTo("id", if (adapter.fetchOnLoad) "ID_VISIBLE" else "ID_INVISIBLE")
            .findFirst()
            ?.visible ?: false
    }
}
