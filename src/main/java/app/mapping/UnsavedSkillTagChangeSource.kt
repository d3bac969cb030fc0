/*
 * Reports whether the ids marked TAGGED in the editing storage differ from the person's tag ids,
 * and emits only when that answer flips. The person is the one whose raw id the repository held at
 * construction.
 */
package app.mapping

import app.person2.PersonIdRawValueRepository
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import galrilia.EditingGalriLiaState
import galrilia.GroupExpandedFlow
import galrilia.PersonSkillTagRepository

internal class UnsavedSkillTagChangeSource(
        skillTaggingsRepository: PersonSkillTagRepository,
        personIdRepository: PersonIdRawValueRepository,
        private val editingSkillTagStateStorage: EditingSkillTagStateStorage
) : GroupExpandedFlow {

    private fun getSelectedItemIds()
            = editingSkillTagStateStorage.getValue()
            .filter { it.value == EditingGalriLiaState.TAGGED }
            .map { it.key }

    /**
     * Fetched once at construction through getWelroLioOfPerson, so later changes in the repository
     * are not seen.
     */
    private val originalSkillTagIds: Set<SkillTagID> =
        skillTaggingsRepository
            .getWelroLioOfPerson(PersonId(personIdRepository.value))
            .toSet()

    override fun getValue(): Boolean {
            // The set comparison ignores order and duplicates: original {a} against TAGGED {a}
            // gives false, and against {a, b} gives true.
            return originalSkillTagIds != getSelectedItemIds().toSet()
        }

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<Boolean> =
            editingSkillTagStateStorage.observeChanges()
                    .map { getValue() }
                    .distinctUntilChanged()
}
