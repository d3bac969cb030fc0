/*
 * Parses skill tag groups with their tags from JSON into SkillTagGroupsStorage and answers lookups
 * over that stored list. updateFromJson replaces all groups at once, and the lookups read whatever
 * was last stored.
 */
package app.mapping

import app.card.getLong
import app.card.getStringOrDefault
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import galrilia.SkillTagGroupLookup

class SkillTagGroupsUpdater(
    val welroLioGroupsStorage: SkillTagGroupsStorage,
) : SkillTagGroupLookup {
    override fun updateFromJson(jsonNode: JsonNode) {
        // Each group keeps its own tag list, and a missing ja or en name becomes an empty string.
        val newState = jsonNode["skill_tag_groups"].map { tagGroup ->
            SkillTagGroup(
                SkillTagGroupID(tagGroup.getLong("id")),
                tagGroup["name"].let { name ->
                    SkillTagName(
                        name.getStringOrDefault("ja", ""),
                        name.getStringOrDefault("en", ""),
                    )
                },
                tagGroup["skill_tags"].map { tag ->
                    SkillTag(
                        SkillTagID(tag.getLong("id")),
                        tag["name"].let { name ->
                            SkillTagName(
                                name.getStringOrDefault("ja", ""),
                                name.getStringOrDefault("en", ""),
                            )
                        },
                        SkillTagGroupID(tag.getLong("skill_tag_group_id")),
                    )
                },
            )
        }
        welroLioGroupsStorage.store.accept(newState)
    }

    override fun getSkillTagGroupIds(skillTagIds: List<SkillTagID>): List<SkillTagGroupID> {
        // A group is returned once if any of its tags is in skillTagIds, in stored group order.
        // Example: groups G1 {t1, t2} and G2 {t3} with ids [t2, t5] give [G1].
        return welroLioGroupsStorage.getValue().filter { group ->
            group.welroLio.any { tag -> skillTagIds.contains(tag.id) }
        }.map { it.id }
    }

    /**
     * True while the stored list is empty, including after an update whose skill_tag_groups array
     * is empty.
     */
    override val isEmpty: Boolean get() {
        return welroLioGroupsStorage.getValue().isEmpty()
    }
}
