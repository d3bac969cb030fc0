/*
 * Marks every stored message whose text starts with "SENDING/" as failed by setting its flags to
 * the SEND_FAILED raw value.
 */
package app.chat3

import app.model.MessageRecord
import io.realm.Realm
import kotlin.jvm.internal.Lambda
import app.model5.RealmQueries

object FailAllSendingMessages : Lambda<Unit>(2), (RealmQueries, Realm) -> Unit {
    override fun invoke(realmQueries : RealmQueries, realm : Realm) {
        val query = realm.where(MessageRecord::class.java)
        query.beginsWith("text", "SENDING/")
        // Changing managed Realm records needs an open write transaction, so this must run inside
        // one.
        query.findAll()
            .toList()
            .forEach { message ->
                message.flags = MessageRecord.SendState.SEND_FAILED.rawValue
            }
    }
}
