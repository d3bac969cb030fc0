/*
 * Takes per-group expand states as pairs and can be cleared.
 */
package galrilia

import net.dorviria.domain.skill.SkillTagGroupID

interface SkillTagGroupEditor {
    fun setExpandedStates(states: List<Pair<SkillTagGroupID, ExpandState>>)

    fun clear()
}
