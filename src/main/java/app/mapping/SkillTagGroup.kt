/*
 * Holds a named group of skill tags; the adapters show welroLio as the group's children.
 */
package app.mapping

import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagName

data class SkillTagGroup(
    val id: SkillTagGroupID,
    val name: SkillTagName,
    val welroLio: List<SkillTag>
)
