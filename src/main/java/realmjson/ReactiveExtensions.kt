package realmjson

import app.card.getArray
import app.card.getIntOrDefault
import app.card.getLong
import app.card.getLongOrDefault
import app.card.getStringOrDefault
import app.json.getBoolean
import app.json.getDate
import app.json.getNullableString
import app.model2.Reminder
import app.model2.Schedule
import app.model2.Slot
import app.realm.CachedSyncRecord
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import java.util.Date

object ReactiveExtensions {

    /**
     * Stores an event detail answer (the event object: "id", "title", "context_info", ...) in the
     * Realm as the event screens read it back (mapper.toEvent): the event row (table RealmEvent =
     * [Reminder]), the viewer's context ([Schedule], same id) and its participants ([Slot]). Runs
     * inside the caller's write transaction (onair.RealmOnAirRepository.cacheSnapshot) and returns
     * the managed event. A stored event of the same id is updated in place.
     *
     * Realm's own createOrUpdateObjectFromJson cannot be used: the model's field names are not the
     * answer's keys (see mapper/EventMapping.kt for which field holds which value).
     */
    @JvmStatic
    fun storeJson(realm: Realm, json: JsonNode): Reminder {
        val id = json.getLong("id")
        val event = realm.where(Reminder::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(Reminder::class.java, id)
        event.label = json.getStringOrDefault("title", "")
        event.note = json.getStringOrDefault("description", "")
        event.colour = json.getStringOrDefault("eight_event_url", "")
        event.code = json.getStringOrDefault("url", "")
        event.reference = json.getStringOrDefault("viewing_url", "")
        event.source = json.getNullableString("application_url")
        event.subject = json.getStringOrDefault("image_url", "")
        event.startedAt = json.getDate("start_at") ?: Date(0)
        event.endedAt = json.getDate("end_at") ?: Date(0)
        event.archived = json.getBoolean("hide_participant", false)
        event.completed = json.getBoolean("is_onair", false)
        event.locale = json.getNullableString("privacy_policy_url")
        event.timezone = json.getNullableString("privacy_policy_text")
        json.get("context_info")?.takeUnless { it.isNull }?.let { event.schedule = storeContextInfo(realm, id, it) }
        event.enabled = json.getBoolean("sponsored", false)
        event.extras = json.get("requirement_company")?.takeUnless { it.isNull }?.let { storeRequirementCompany(realm, event.extras, it) }
        return event
    }

    /**
     * The viewer's context of event [id]: the three participant summaries and the viewer's flags,
     * stored anew with each answer, so that the event's row changes with it (its readers hear of a
     * like or an entry as of any other change of the event).
     */
    private fun storeContextInfo(realm: Realm, id: Long, context: JsonNode): Schedule {
        realm.where(Schedule::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
        val info = realm.createObject(Schedule::class.java, id)
        val owners = context.get("owner_and_speaker_participant_summary")
        val linked = context.get("linked_participant_summary")
        val participants = context.get("participant_summary")
        info.items.replaceWith(realm, owners)
        info.size = owners?.getIntOrDefault("count", 0) ?: 0
        info.tags.replaceWith(realm, linked)
        info.count = linked?.getIntOrDefault("count", 0) ?: 0
        info.extras.replaceWith(realm, participants)
        info.limit = participants?.getIntOrDefault("count", 0) ?: 0
        info.isDeleted = context.getBoolean("liked", false)
        info.isEnabled = context.getBoolean("will_remind", false)
        info.isVisible = context.getBoolean("as_owner", false)
        info.isLocked = context.getBoolean("as_speaker", false)
        return info
    }

    private fun RealmList<Slot>.replaceWith(realm: Realm, summary: JsonNode?) {
        clear()
        summary?.getArray("participants")?.forEach { add(storeParticipant(realm, it)) }
    }

    /**
     * One participant: JUDGEMENT (no reader of this node is in the tree): keyed by its "id"; its
     * "person" object (stored as every other person node, ProfileApiMapper.findOrUpsertPerson) is
     * absent or null for a participant who hides themselves; "is_owner" / "is_speaker" give the role
     * badges (Slot.enabled / selected).
     */
    private fun storeParticipant(realm: Realm, node: JsonNode): Slot {
        val id = node.getLong("id")
        val slot = realm.where(Slot::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(Slot::class.java, id)
        slot.enabled = node.getBoolean("is_owner", false)
        slot.selected = node.getBoolean("is_speaker", false)
        slot.linkedEntry = node.get("person")?.takeUnless { it.isNull }?.let { ProfileApiMapper.findOrUpsertPerson(realm, it) }
        return slot
    }

    /**
     * The sponsoring company and its open requirements (table RealmRequirementCompany =
     * [CachedSyncRecord], fields as mapper.toRequirementCompany reads them); none without requirements.
     * The event's stored row, if any, is rewritten in place (the table has no key to update by).
     */
    internal fun storeRequirementCompany(realm: Realm, stored: CachedSyncRecord?, node: JsonNode): CachedSyncRecord? {
        val requirementCount = node.getLongOrDefault("requirement_count", 0L)
        if (requirementCount <= 0L) return null
        val company = node.get("company")
        return (stored ?: realm.createObject(CachedSyncRecord::class.java)).apply {
            localId = node.getLong("id")
            ownerId = company?.getStringOrDefault("company_name", "") ?: ""
            name = company?.getStringOrDefault("logo_image_url", "") ?: ""
            type = node.getStringOrDefault("requirement_title", "")
            expiresAt = requirementCount
        }
    }
}
