/*
 * Marks one stored service message read: the first NotificationRecord whose id equals the message
 * id gets read set to true, and no match changes nothing.
 */
package app.callbacks3

import app.model5.RealmQueries
import app.model.NotificationRecord
import io.realm.Realm
import net.dorviria.domain.news.ServiceMessageId

class MarkServiceMessageReadTransaction(private val serviceMessageId: ServiceMessageId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        realm.where(NotificationRecord::class.java)
            .equalTo("id", serviceMessageId.value)
            .findFirst()?.apply { read = true }
    }
}
