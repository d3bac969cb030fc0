/*
 * Mirrors a person's shared contacts from profile JSON into Realm. updateProfile hands the
 * shared_contacts array to SaveSharedContacts, which builds one CardRecord per entry and stores
 * them under a SyncRecord carrying the person id. deletePerson removes matching SyncRecords. Both
 * run as write transactions on the RealmProvider.
 */
package company.sync

import app.json.getDate
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.person2.PersonIdRawValueRepository
import app.person.api.PersonSyncApi
import com.fasterxml.jackson.databind.JsonNode
import app.model.CardRecord
import app.model.SyncRecord
import app.model.personId
import io.realm.Realm
import net.dorviria.domain.person.PersonId
import net.dorviria.sync.EightApiMapper

class SharedContactSync(
    private val database: RealmProvider,
    private val personIdRepository: PersonIdRawValueRepository,
) : PersonSyncApi {

    override fun updateProfile(id: PersonId, jsonNode: JsonNode) {
        val sharedContacts = jsonNode["shared_contacts"]
        database.writeTransaction(SaveSharedContacts(sharedContacts, id, this))
    }

    override fun deletePerson(id: PersonId) {
        database.writeTransaction(DeleteSharedContacts(id))
    }

    class DeleteSharedContacts(private val personId: PersonId) : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            realm
                .where(SyncRecord::class.java)
                .equalTo(SyncRecord::version.name, personId.value)
                .findAll()
                .deleteAllFromRealm()
        }

    }

    class SaveSharedContacts(
        private val sharedContacts: JsonNode?,
        private val personId: PersonId,
        private val sharedContactSync: SharedContactSync,
    ) : Function2<RealmQueries, Realm, Unit> {

        override fun invoke(queries: RealmQueries, realm: Realm) {
            val cards = sharedContacts!!.map { sharedContact ->
                val owner = queries.findPersonByRawId(realm, personId.value)
                    ?: throw IllegalStateException("personId")

                val senderJson = sharedContact["person"]
                // The sender is created or updated from the entry's person JSON before the card
                // refers to it.
                val sender = EightApiMapper.upsertPersonFromJson(realm, senderJson)

                val date = sharedContact.getDate("contacted_at")

                CardRecord().apply {
                    // The card title joins the owner's and sender's personId strings, so each
                    // owner and sender pair gets one title.
                    this.title = owner.personId.toString() + sender.personId.toString()
                    this.owner = owner
                    this.sender = sender
                    // The date is set only when contacted_at yields a value; otherwise CardRecord
                    // keeps its default.
                    date?.let { this.date = it }
                }
            }

            val syncRecord = SyncRecord().apply {
                this.personId = this@SaveSharedContacts.personId.value
                // Every card has the same owner, so this keeps either all cards or none. It keeps
                // none when that owner's id equals the value held by personIdRepository.
                this.cards.addAll(
                    cards.filter { it.owner!!.personId.value != sharedContactSync.personIdRepository.value }
                )
            }

            realm.copyToRealmOrUpdate(syncRecord)
        }

    }
}
