/*
 * Marks every stored message whose text begins with "SENDING/" as SEND_FAILED; StampSendUseCase
 * runs it in a write transaction when a send fails.
 */
package app.chat2

import app.model.MessageRecord
import app.model5.RealmQueries
import io.realm.Realm

object MarkSendingMessagesFailed : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val query = realm.where(MessageRecord::class.java)
        query.beginsWith("text", "SENDING/")
        val sendingMessages = query.findAll()

        sendingMessages.forEach { message ->
            message.flags = MessageRecord.SendState.SEND_FAILED.rawValue
        }
    }
}
