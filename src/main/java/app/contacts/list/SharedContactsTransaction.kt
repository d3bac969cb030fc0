/*
 * Converts one page of shared-contact JSON into SharedContactGroup values while running inside a
 * Realm write, where it is called with the query helper and the Realm instance. Each entry of
 * shared_people becomes one group, whose name is parsed from its key by the SortKey that matches
 * the order. Each person in the entry is turned into a card record, copied into the Realm and
 * reduced to a SharedContactPerson. The finished list is placed in the shared holder for the
 * caller to read.
 */
package app.contacts.list

import app.contacts.ContactSortOrder
import app.contacts.shared.SharedContactGroup
import app.contacts.shared.SharedContactPerson
import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import app.card.getArray
import app.card.getString
import extensions.toCardRecord
import card.toPublicPersonBasic
import io.realm.Realm
import kotlin.jvm.internal.Ref

class SharedContactsTransaction(
    private val result: Ref.ObjectRef<List<SharedContactGroup>>,
    private val node: JsonNode,
    private val helper: SharedContactsHelper,
    private val order: ContactSortOrder
) : (RealmQueries, Realm) -> Unit {

    override fun invoke(q: RealmQueries, realm: Realm) {
        val sharedGroups = ArrayList<SharedContactGroup>()
        node.getArray("shared_people").forEach { sharedPeopleNode ->
            val key = sharedPeopleNode.getString("key")

            // Only these two orders are accepted; any other order throws before any person of that
            // entry is copied.
            val name = when (order) {
                ContactSortOrder.EXCHANGED_DATE -> SortKey.ExchangedDateKey.instance
                ContactSortOrder.PERSON_NAME -> SortKey.PersonNameKey.instance
                else -> throw IllegalArgumentException()
            }.parseKey(key)

            val people = sharedPeopleNode.getArray("people").map { personNode ->
                val sharedContact = personNode.toCardRecord(realm)
                    .also { realm.copyToRealm(it) }

                // owner and sender are asserted non-null, so a record without either one throws
                // here.
                val melbeBex = sharedContact.owner!!.toPublicPersonBasic()
                val senderUuid = sharedContact.sender!!.uuid
                val sharedDate = sharedContact.date
                SharedContactPerson(melbeBex, senderUuid, sharedDate)
            }
            sharedGroups.add(SharedContactGroup(name, people))
        }

        result.element = sharedGroups
    }
}
