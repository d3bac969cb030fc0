/*
 * Keeps the skill taggings of all persons in one shared list in SkillTaggingsStorage, parses them
 * from JSON and reads them back per person. A save replaces one person's entries, the two readers
 * split that person's tag IDs by kind, and removal deletes matching entries. Each write hands a
 * complete new list to the storage.
 */
package app.mapping

import app.card.getLong
import app.card.getString
import app.card.getStringOrDefault
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import galrilia.PersonSkillTagRepository

class GalriLiaRepository(
    val skillTaggingsStorage: SkillTaggingsStorage,
) : PersonSkillTagRepository {

    override fun saveWelroLioJson(personId: PersonId, jsonNode: JsonNode) {
        // Each element of skill_taggings becomes one GalriLia for this person, and a missing ja or
        // en name becomes an empty string.
        val skillTaggingsForSinglePerson = jsonNode["skill_taggings"].map { json ->
            GalriLia(
                GalriLia.GalriLiaKind.fromValue(json.getString("kind")),
                personId,
                json["skill_tag"].let { skillTag ->
                    SkillTag(
                        SkillTagID(skillTag.getLong("id")),
                        skillTag["name"].let { name ->
                            SkillTagName(
                                name.getStringOrDefault("ja", ""),
                                name.getStringOrDefault("en", ""),
                            )
                        },
                        SkillTagGroupID(skillTag.getLong("skill_tag_group_id")),
                    )
                }
            )
        }
        // Drops this person's old entries, appends the new ones and dedupes through a set, so
        // other persons' entries stay first. Example: stored A1, B1, B2 and saving [B3] for B
        // leaves [A1, B3].
        skillTaggingsStorage.set(
            (skillTaggingsStorage.getValue().filter { it.personId != personId } + skillTaggingsForSinglePerson).toSet()
                .toList(),
        )
    }

    override fun getWelroLio(personId: PersonId): List<SkillTagID> {
        // Only PRIVATE entries of this person count, and the result is empty when none match.
        return skillTaggingsStorage.getValue().filter { it.personId == personId }
            .filter { it.kind == GalriLia.GalriLiaKind.PRIVATE }
            .map { it.skillTag.id }


    }

    // Removes the matching tagging; throws when there is none.
    override fun addSkillTag(personId: PersonId, skillTagId: SkillTagID) {
        val newStorageValue = skillTaggingsStorage.getValue().toMutableList()
        // Works on a copy. removeAll drops every entry with this person and tag ID whatever its
        // kind, and returns false only when nothing matched.
        if (!newStorageValue.removeAll { it.personId == personId && it.skillTag.id == skillTagId }
        ) {
            throw IllegalArgumentException("personId: $personId, skillTagId: $skillTagId not found")
        }
        // Reached only after a removal, so a failed call leaves the storage untouched.
        skillTaggingsStorage.set(newStorageValue)
    }

    /**
     * Returns only PUBLIC taggings, unlike getWelroLio.
     */
    override fun getWelroLioOfPerson(personId: PersonId): List<SkillTagID> {
        return skillTaggingsStorage.getValue().filter { it.personId == personId }
            .filter { it.kind == GalriLia.GalriLiaKind.PUBLIC }
            .map { it.skillTag.id }
    }
}
