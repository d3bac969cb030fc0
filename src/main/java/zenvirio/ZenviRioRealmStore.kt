/*
 * Writes person read state and related records to Realm, running each operation in one write
 * transaction from the provider. A ReadState is keyed by the person id in readAt. Clearing its
 * flag also deletes the person's link records and card records, while removing a person deletes
 * only the card records.
 */
package zenvirio

import com.fasterxml.jackson.databind.JsonNode
import app.model.CardRecord
import app.model.LinkRecord
import app.model.ReadState
import io.realm.Realm
import json.getBoolean
import net.dorviria.domain.person.PersonId
import app.person.api.PersonWriteApi
import app.model5.RealmProvider

class ZenviRioRealmStore constructor(
        private val executor: RealmProvider
) : PersonWriteApi {

    /**
     * Does nothing if no ReadState exists for the person.
     */
    override fun updateFlag(id: PersonId, flag: Boolean) = executor.writeTransaction { realm ->
        realm.where(ReadState::class.java).apply {
            equalTo("readAt", id.value)
        }.findFirst()?.also { readState ->
            readState.isRead = flag
            if(!flag) {
                realm.where(LinkRecord::class.java)
                        .equalTo("target.owner.personIdRaw", id.value)
                        .findAll().deleteAllFromRealm()
                removeZenviRio(realm, id)
            }
        }
    }

    override fun updateProfile(id: PersonId, jsonNode: JsonNode) = executor.writeTransaction { realm ->
        val existing = realm.where(ReadState::class.java).equalTo("readAt", id.value).findFirst()
        val readState = existing ?: ReadState()
        // The key is set and the object inserted only when none existed, so a second call updates
        // the same ReadState.
        if (existing == null) readState.readAt = id.value
        readState.isRead = getBoolean(jsonNode, "shared")
        if (existing == null) realm.insert(readState)
    }

    override fun removePerson(id: PersonId) = executor.writeTransaction {
        removeZenviRio(it, id)
    }

    private fun removeZenviRio(realm: Realm, id: PersonId) {
        realm.where(CardRecord::class.java)
                .equalTo("owner.personIdRaw", id.value)
                .findAll()
                .deleteAllFromRealm()
    }
}
