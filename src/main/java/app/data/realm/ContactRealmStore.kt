/*
 * Replaces all stored link records, inside one Realm write transaction, with one link per element
 * of an incoming JSON array; clear deletes them all.
 */
package app.data.realm

import app.card.CompanyUtils
import app.model.LinkRecord
import app.model5.RealmProvider
import app.model5.RealmQueries
import callback.JsonResultListener
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

class ContactRealmStore(private val realmManager: RealmProvider) : JsonResultListener {
    override fun accept(json: JsonNode) {
        realmManager.writeTransaction { realm: Realm ->
            realm.delete(LinkRecord::class.java)
            val links: List<LinkRecord> = json.mapIndexed { index, contactNode ->
                val link = LinkRecord()
                link.target = CompanyUtils.toCardRecord(contactNode, realm)
                // The kind is the element's zero-based position, so kind 0 marks the first contact
                // in the JSON.
                link.kind = index
                link
            }

            realm.copyToRealm(links)
        }
    }

    override fun clear() {
        realmManager.writeTransaction(ContactClearAction)
    }

    object ContactClearAction : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            realm.delete(LinkRecord::class.java)
        }
    }
}
