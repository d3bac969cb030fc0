/*
 * Writes batches of group expand states into the group state storage, handing the map to accept
 * once per batch. Clearing accepts a new empty map.
 */
package app.mapping

import net.dorviria.domain.skill.SkillTagGroupID
import galrilia.ExpandState
import galrilia.SkillTagGroupEditor

internal class SkillTagGroupStateEditor(private val storage: SkillTagGroupStateStorage) : SkillTagGroupEditor {

    override fun setExpandedStates(states: List<Pair<SkillTagGroupID, ExpandState>>) {
        states.forEach { state ->
            storage.getValue()[state.first] = state.second
        }
        storage.accept(storage.getValue())
    }

    override fun clear() = storage.accept(hashMapOf())
}
