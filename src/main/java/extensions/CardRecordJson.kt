package extensions

import app.json.getDate
import app.model.CardRecord
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import app.model.personId
import io.realm.Realm

/**
 * A person of the team network (an entry of team_network/{team_id}/people.json's "shared_people"
 * groups or of team_network/{team_id}/search.json) as the company's personal contact record:
 * the node's own person fields ("person_id", "name", ... as ProfileApiMapper reads a person) are
 * the person found (owner), its "contacted_person" node the colleague who was in contact with them
 * (sender) and "contacted_at" the time of that contact (date) — the snake case of the record's
 * CompanyPersonalContact columns, "contacted_at" as a person's "shared_contacts" carry it.
 *
 * Both persons are stored (or refreshed) in [realm] and linked managed; the record itself is
 * returned unmanaged for the caller to store. Its title (the contact id) is the owner's id followed
 * by the sender's id, as company.sync.SharedContactSync keys the same records.
 */
fun JsonNode.toCardRecord(realm: Realm): CardRecord {
    val owner = ProfileApiMapper.findOrUpsertPerson(realm, this)
    val sender = get("contacted_person")?.takeUnless { it.isNull }
        ?.let { ProfileApiMapper.findOrUpsertPerson(realm, it) }
    val contactedAt = getDate("contacted_at")
    return CardRecord().apply {
        this.title = owner.personId.toString() + (sender?.personId?.toString() ?: "")
        this.owner = owner
        this.sender = sender
        contactedAt?.let { this.date = it }
    }
}
