/*
 * Deletes every MessageRecord whose text starts with "SENDING/", the placeholder prefix that
 * SendStampMessageAction writes, inside the Realm it is handed.
 */
package app.chat2

import app.model.MessageRecord
import app.model5.RealmQueries
import io.realm.Realm
import kotlin.jvm.internal.Lambda

object ClearSendingMessages : Lambda<Unit>(2), Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val query = realm.where(MessageRecord::class.java)
        query.beginsWith("text", "SENDING/")
        query.findAll().deleteAllFromRealm()
    }
}
