package app.job.mapping

import app.card.getInt
import app.card.getLong
import app.model.UserRecord
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Upserts a chat participant (a room "visitor") from its JSON object, keyed by its "id".
 * Must run inside a Realm write transaction.
 */
class ParticipantJsonMapper {

    fun fromJson(realm: Realm, json: JsonNode): UserRecord {
        val userId = json.getLong("id")
        // Reusing the stored row keeps one record per participant across rooms and messages.
        val user = realm.where(UserRecord::class.java).equalTo("id", userId).findFirst()
            ?: realm.createObject(UserRecord::class.java, userId)
        user.apply {
            rank = json.get("kind")?.asInt(UserRecord.UserKind.UNKNOWN.rawValue) ?: UserRecord.UserKind.UNKNOWN.rawValue
            flags = json.getInt("status")
            // Compared with message post_at values to mark which messages this member has read.
            lastSeen = json.getLong("latest_read_at")
            // The member's person (name, photo, company), which the room's names and rows read.
            json.get("person")?.let { profile = app.sync.ProfileApiMapper.findOrUpsertPerson(realm, it) }
        }
        return user
    }

    fun toParticipant(realm: Realm, json: JsonNode): UserRecord = fromJson(realm, json)

    companion object {
        val instance = ParticipantJsonMapper()
    }
}
