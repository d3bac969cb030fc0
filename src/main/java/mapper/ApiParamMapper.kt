package mapper

import app.deeplink.JsonRequestBody
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.dorviria.domain.skill.SkillTagID

/**
 * Request bodies of the API calls that take their parameters as JSON.
 */
object ApiParamMapper {
    /**
     * `{"skill_tag_ids": [1, 2, ...]}`: the ids of the skill tags the user keeps as public skill
     * tags, in the order given. The key is named nowhere else in the tree; it follows the
     * snake_case ids the skill tag API sends back (`skill_tag_id`, `skill_tag_group_id`).
     */
    @JvmStatic
    fun buildSkillTagIdsJson(skillTagIds: List<SkillTagID>): JsonRequestBody {
        val body = JsonNodeFactory.instance.objectNode()
        val ids = body.putArray("skill_tag_ids")
        skillTagIds.forEach { ids.add(it.value) }
        return JsonRequestBody(body)
    }
}
