package net.dorviria.sync

import app.model.PersonProfile
import app.model4.ShareScope
import app.sync.ProfileApiMapper
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.person.PersonId
import text2.ContextHelper
import android.content.Context
import app.mapping.SkillTagGroup
import galrilia.EditingGalriLiaState
import galrilia.EditingSkillTagGroupItem
import galrilia.EditingSkillTagItem
import image.loadable.LoadableImage
import net.dorviria.domain.skill.SkillTag
import net.eightapp.R

/**
 * Stores persons of API responses in Realm. Every member runs inside the caller's write
 * transaction and returns the managed person; the fields are read as
 * [ProfileApiMapper.findOrUpsertPerson] reads them.
 */
object EightApiMapper {

    /** Upserts the person of a person node ("person_id", "name", "photo_url", ...). */
    @JvmStatic
    fun upsertPersonFromJson(realm: Realm, node: JsonNode): PersonProfile =
        ProfileApiMapper.findOrUpsertPerson(realm, node)

    /** An entry of a member list, stored like any other person node. */
    @JvmStatic
    fun upsertSelfPerson(realm: Realm, node: JsonNode): PersonProfile =
        ProfileApiMapper.findOrUpsertPerson(realm, node)

    /** The "profile" node of the user's own profile response. */
    @JvmStatic
    fun upsertPersonDetail(realm: Realm, profile: JsonNode): PersonProfile =
        ProfileApiMapper.findOrUpsertPerson(realm, profile)

    /** A person of a search result, stored and returned managed. */
    @JvmStatic
    fun toPersonProfile(realm: Realm, node: JsonNode): PersonProfile =
        ProfileApiMapper.findOrUpsertPerson(realm, node)

    /** The stored person of this id, or a new Eight user person of it. */
    @JvmStatic
    fun findOrCreatePerson(realm: Realm, personId: PersonId): PersonProfile =
        realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findFirst()
            ?: realm.copyToRealmOrUpdate(PersonProfile(personIdRaw = personId.value, kind = ShareScope.EIGHT_USER.rawValue))

    /**
     * Writes the own profile node's fields onto [person] (app.mapping2.SavePersonProfileTransaction):
     * the person fields, and those of the own profile that the my page and its editors read: the
     * career summary ("career_summary", its "content" as the feed's career summary posts carry it)
     * into summary, the job description ("job_description", the key ProfileApi.updateJobDescription
     * sends) into description (as app.person6.PersonProfileWriter stores both after an edit), and the
     * educational records ("educational_records", each as EducationEntry.createOrUpdate reads it)
     * into tags. A key the node lacks keeps the stored value.
     */
    @JvmStatic
    fun applyPersonDetails(realm: Realm, person: PersonProfile, profile: JsonNode): PersonProfile {
        ProfileApiMapper.applyPersonFields(person, profile)
        profile.get("career_summary")?.takeUnless { it.isNull }?.let { summary ->
            person.summary = (if (summary.isObject) summary.path("content") else summary).asText("")
        }
        profile.get("job_description")?.takeUnless { it.isNull }?.let { person.description = it.asText("") }
        profile.get("educational_records")?.takeIf { it.isArray }?.let { records ->
            person.tags.clear()
            records.forEach { person.tags.add(app.model.EducationEntry.createOrUpdate(realm, it)) }
        }
        profile.get("mutual_acquaintance")?.takeUnless { it.isNull }?.let { applyMutualAcquaintance(realm, person, it) }
        return person
    }

    /**
     * The people the user and [person] both know (read by app.person.detail.PersonRealmProfileSource
     * for the mutual acquaintance dialog and the profile card's row): the person's
     * RealmMutualAcquaintance record (app.model.EventRecord: stamp = the person's id, count = the total
     * count, events = the people, each stored as any person node). GUESS: no reader of this node is in
     * the tree; its keys are the snake-case names of the record's columns (personId, totalCount,
     * persons): "total_count" and "persons", under "mutual_acquaintance" of the "profile" node.
     */
    private fun applyMutualAcquaintance(realm: Realm, person: PersonProfile, node: JsonNode) {
        val mutual = person.company ?: realm.copyToRealm(app.model.EventRecord()).also { person.company = it }
        mutual.stamp = person.personIdRaw
        mutual.count = node.get("total_count")?.asInt(0) ?: 0
        mutual.events.clear()
        node.get("persons")?.forEach { mutual.events.add(ProfileApiMapper.findOrUpsertPerson(realm, it)) }
    }

    /** The contact's organization title: the card's department and title joined as the locale orders them. */
    @JvmStatic
    fun formatCardName(card: Card, helper: ContextHelper): String =
        helper.joinNames(card.department, card.title)

    /** The plain text of an encrypted resource string (see [security.decryptAes]). */
    @JvmStatic
    fun decryptAes(encrypted: String): String = security.decryptAes(encrypted)

    /**
     * The editing list's row of a skill tag [group] (app.mapping.SkillTagListAdapter): its name,
     * its icon (the group's public skill tag icon, as the tag lists show it) and whether it is open.
     */
    fun buildSkillTagItem(group: SkillTagGroup, context: Context, isExpanded: Boolean): EditingSkillTagGroupItem =
        EditingSkillTagGroupItem(
            group.id,
            group.name.toLocalizedText(),
            LoadableImage.LoadableImageImpl(0, context.getString(R.string.url_skill_tag_icon_public, group.id.value)),
            isExpanded
        )

    /**
     * A skill tag's row in the editing list, checked as the edit holds it ([state]; a tag the edit
     * has no state for is not tagged). The inverse of SelectStatus.toEditingGalriLiaState.
     */
    fun toCheckedItem(tag: SkillTag, state: EditingGalriLiaState?): EditingSkillTagItem =
        EditingSkillTagItem(
            when (state) {
                EditingGalriLiaState.TAGGED -> EditingSkillTagItem.SelectStatus.CHECKED
                EditingGalriLiaState.TAGGED_AND_CANT_EDIT -> EditingSkillTagItem.SelectStatus.CHECKED_GRAY
                EditingGalriLiaState.NOT_TAGGED, null -> EditingSkillTagItem.SelectStatus.UN_CHECKED
            },
            tag.id,
            tag.name.toLocalizedText()
        )
    /**
     * Stores an event report node in the Realm (table RealmWelriNorReport = app.model2.Account2) and
     * returns the managed row; a stored report of the same id is updated in place. The model's
     * fields, in the table's order (the other version's proxy names them): title = report title,
     * category = description, code = archive video URL ("" when none), summary = the report page's
     * URL, reference = OGP image URL, pinned = sponsored, timezone = privacy policy text, extras =
     * the requirement company (stored as the event's, realmjson.ReactiveExtensions), rank = viewer count.
     * JUDGEMENT: no reader of this node is in the tree; its keys are the snake-case names of those
     * fields ("id", "report_title", "description", "archive_video_url", "detail_url",
     * "report_ogp_image_url", "is_sponsored", "privacy_policy_text", "requirement_company", "viewer_count").
     */
    @JvmStatic
    fun parseEventReport(realm: Realm, node: JsonNode): app.model2.Account2 {
        val id = node.get("id").asLong()
        val report = realm.where(app.model2.Account2::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(app.model2.Account2::class.java, id)
        fun text(key: String) = node.get(key)?.takeUnless { it.isNull }?.asText() ?: ""
        report.title = text("report_title")
        report.category = text("description")
        report.code = text("archive_video_url")
        report.summary = text("detail_url")
        report.reference = text("report_ogp_image_url")
        report.pinned = node.get("is_sponsored")?.asBoolean(false) ?: false
        report.timezone = text("privacy_policy_text")
        report.extras = node.get("requirement_company")?.takeUnless { it.isNull }
            ?.let { realmjson.ReactiveExtensions.storeRequirementCompany(realm, report.extras, it) }
        report.rank = node.get("viewer_count")?.asInt(0) ?: 0
        return report
    }
}
