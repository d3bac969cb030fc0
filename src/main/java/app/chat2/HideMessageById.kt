/*
 * Clears pinned on the first MessageRecord whose text field equals the given id; changing a
 * managed object needs a write transaction, so it runs through writeTransaction.
 */
package app.chat2

import app.model.MessageRecord
import app.model5.RealmQueries
import io.realm.Realm

internal class HideMessageById(
    private val messageId: String
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(
        queries: RealmQueries,
        realm: Realm
    ) {
        val query = realm.where(MessageRecord::class.java)
        query.equalTo("text", messageId)
        val message = query.findFirst()
        // No match leaves the store unchanged.
        message?.let {
            it.pinned = false
        }
    }
}
