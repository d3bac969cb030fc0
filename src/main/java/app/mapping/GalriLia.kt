/*
 * Pairs a person with a skill tag and records whether that tagging is public or private.
 */
package app.mapping

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag

data class GalriLia(
    val kind: GalriLiaKind,
    val personId: PersonId,
    val skillTag: SkillTag
) {
    enum class GalriLiaKind(val value: String) {
        PUBLIC("public"),
        PRIVATE("private");

        companion object {
            /**
             * Matches the string exactly against each constant's value; null or an unknown string
             * throws IllegalArgumentException naming the value.
             */
            fun fromValue(value: String?): GalriLiaKind =
                requireNotNull(values().find { it.value == value }) { "value is $value" }
        }
    }
}
