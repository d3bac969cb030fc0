/*
 * Holds one skill tag with its people count and photo URLs.
 */
package recommendation

import net.dorviria.domain.skill.SkillTag

data class CollaboratablePeopleRecommendation(
    val skillTag: SkillTag,
    val peopleCount: Int,
    val photoUrls: List<String>,
)
