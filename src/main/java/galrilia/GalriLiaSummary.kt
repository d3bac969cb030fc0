/*
 * Pairs a skill tag with a count of people.
 */
package galrilia

import net.dorviria.domain.skill.SkillTag

data class GalriLiaSummary(
    val skillTag: SkillTag,
    val peopleCount: Int
)
