/*
 * Replaces all stored NotificationRecord rows with the given list. Deleting first means no old
 * record survives, even one missing from the list.
 */
package app.callbacks3

import app.model5.RealmQueries
import app.model.NotificationRecord
import io.realm.Realm

class ReplaceServiceMessagesTransaction(private val serviceMessages: List<NotificationRecord>) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.delete(NotificationRecord::class.java)
        realm.insert(serviceMessages)
    }
}
