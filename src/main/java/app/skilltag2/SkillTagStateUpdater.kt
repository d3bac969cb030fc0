/*
 * Changes one skill tag's tagging state in a repository on the IO scheduler, refusing the one
 * state that marks a tag as not editable.
 */
package app.skilltag2


import net.dorviria.domain.skill.SkillTagID

import galrilia.EditingGalriLiaState as SkillTagState
import galrilia.SkillTagEditor as SkillTagStateRepository

import app.dispatch5.TwoArgUseCase
import app.dispatch5.ScreenStateDispatcher

import io.reactivex.rxjava3.core.Single

class SkillTagStateUpdater(
    private val schedulers: ScreenStateDispatcher,
    private val repository: SkillTagStateRepository,
) : TwoArgUseCase<SkillTagID, SkillTagState, Unit> {

    override fun getSingle(skillTagID: SkillTagID, state: SkillTagState): Single<Unit> {
        // The check throws synchronously from getSingle, before any Single exists, so the caller
        // gets the exception rather than an error emission.
        if (state == SkillTagState.TAGGED_AND_CANT_EDIT) {
            throw IllegalArgumentException("CHECKED_GRAY can't be changed state".toString())
        }
        return io.reactivex.rxjava3.core.Single.fromCallable { repository.setTaggingStates(listOf(skillTagID to state)) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
