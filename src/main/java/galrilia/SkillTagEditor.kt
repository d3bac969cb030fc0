/*
 * Takes per-tag tagging states as pairs, returns tag ids, and can be cleared.
 */
package galrilia

import net.dorviria.domain.skill.SkillTagID

interface SkillTagEditor {
    fun setTaggingStates(states: List<Pair<SkillTagID, EditingGalriLiaState>>)

    fun getSkillTagIds(): List<SkillTagID>

    fun clear()
}
