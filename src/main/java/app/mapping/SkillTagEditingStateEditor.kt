/*
 * Edits the per-tag editing states kept in the storage: it applies batches of updates, reads back
 * the TAGGED ids, and resets to an empty map.
 */
package app.mapping

import net.dorviria.domain.skill.SkillTagID
import galrilia.EditingGalriLiaState
import galrilia.SkillTagEditor

internal class SkillTagEditingStateEditor(private val storage: EditingSkillTagStateStorage) : SkillTagEditor {

    override fun setTaggingStates(states: List<Pair<SkillTagID, EditingGalriLiaState>>) {
        states.forEach { state ->
            storage.getValue()[state.first] = state.second
        }
        // accept runs once, after the whole batch, even when the list is empty.
        storage.accept(storage.getValue())
    }

    override fun getSkillTagIds(): List<SkillTagID> {
        return storage.getValue().filterValues { it == EditingGalriLiaState.TAGGED }.keys.toList()
    }

    override fun clear() = storage.accept(hashMapOf())
}
