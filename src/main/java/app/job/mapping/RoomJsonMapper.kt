package app.job.mapping

import app.card.getInt
import app.card.getLong
import app.card.getString
import app.json.getBoolean
import app.model.ThreadRecord
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Upserts a chat room from its JSON object, keyed by its "id". Must run inside a Realm write
 * transaction; the returned room is managed by that realm.
 */
object RoomJsonMapper {

    val instance: RoomJsonMapper get() = this

    fun toConversation(realm: Realm, json: JsonNode): ThreadRecord {
        val roomId = json.getLong("id")
        // Reusing the stored row keeps the loaded messages and load state of the room.
        val room = realm.where(ThreadRecord::class.java).equalTo("id", roomId).findFirst()
            ?: realm.createObject(ThreadRecord::class.java, roomId)
        room.apply {
            title = json.getString("name", "")
            role = json.getInt("kind")
            unread = json.getInt("unread_count")
            updatedAt = json.getLong("updated_at")
            // The room lists are kept per visibility (ID_VISIBLE / ID_INVISIBLE).
            muted = json.getBoolean("is_visible", true)
            json.get("visitors")?.let { visitors ->
                // Replaced, not appended, so members who left do not linger.
                members.clear()
                members.addAll(visitors.map { ParticipantJsonMapper.instance.fromJson(realm, it) })
                memberCount = members.size
            }
        }
        return room
    }

    fun toRoom(realm: Realm, json: JsonNode): ThreadRecord = toConversation(realm, json)

    fun save(realm: Realm, json: JsonNode) {
        toConversation(realm, json)
    }
}
