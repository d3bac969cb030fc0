package app.mapping

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag

/**
 * Links a person to a skill tag. The kind decides which icon URL is used.
 */
data class GalriLia(
    val kind: GalriLiaKind,
    val personId: PersonId,
    val skillTag: SkillTag
) {
    enum class GalriLiaKind {
        PUBLIC, PRIVATE
    }
}
