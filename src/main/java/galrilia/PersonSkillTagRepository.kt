/*
 * Per-person storage keyed by person id: saves JSON, returns skill tag id lists through two
 * getters, and adds a single tag.
 */
package galrilia

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

/**
 * 人物のスキルタグのリポジトリ.
 */
interface PersonSkillTagRepository {
    fun saveWelroLioJson(personId: PersonId, json: JsonNode)

    fun getWelroLio(personId: PersonId): List<SkillTagID>

    fun addSkillTag(personId: PersonId, skillTagId: SkillTagID)

    fun getWelroLioOfPerson(personId: PersonId): List<SkillTagID>
}
