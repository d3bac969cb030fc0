/*
 * Filled from JSON through updateFromJson; isEmpty lets callers check for contents before mapping
 * tag ids to group ids.
 */
package galrilia

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID

/**
 * スキルタグからスキルタググループを解決する.
 */
interface SkillTagGroupLookup {
    fun updateFromJson(json: JsonNode)
    fun getSkillTagGroupIds(skillTagIds: List<SkillTagID>): List<SkillTagGroupID>
    val isEmpty: Boolean
}
