/*
 * Reports whether the ids marked TAGGED in the editing storage differ from the person's tag ids,
 * and emits again only when that answer flips.
 */
package app.mapping

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import galrilia.EditingGalriLiaState
import galrilia.PersonSkillTagChangedFlow
import galrilia.PersonSkillTagRepository

internal class PersonSkillTagChangeSource(
    skillTaggingsRepository: PersonSkillTagRepository,
    personId: PersonId,
    private val editingSkillTagStateStorage: EditingSkillTagStateStorage
) : PersonSkillTagChangedFlow {

    private fun getSelectedItemIds() =
        editingSkillTagStateStorage.getValue()
            .filter { it.value == EditingGalriLiaState.TAGGED }
            .map { it.key }

    /**
     * Read once at construction, so later changes in the repository are not seen.
     */
    private val originalSkillTagIds: Set<SkillTagID> =
        skillTaggingsRepository
            .getWelroLio(personId)
            .toSet()

    override fun getValue(): Boolean {
            // The comparison is between sets, so order and duplicates do not count. Original {a,
            // b} against TAGGED {b, a} gives false; marking c TAGGED as well gives true.
            return originalSkillTagIds != getSelectedItemIds().toSet()
        }

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<Boolean> =
        editingSkillTagStateStorage.observeChanges()
            .map { getValue() }
            .distinctUntilChanged()
}
