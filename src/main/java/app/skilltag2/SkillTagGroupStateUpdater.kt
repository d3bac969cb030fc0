/*
 * Records one skill tag group's expanded state in a repository, off the calling thread.
 */
package app.skilltag2


import net.dorviria.domain.skill.SkillTagGroupID

import galrilia.ExpandState as SkillTagGroupState
import galrilia.SkillTagGroupEditor as SkillTagGroupStateRepository

import app.dispatch5.TwoArgUseCase
import app.dispatch5.ScreenStateDispatcher

import io.reactivex.rxjava3.core.Single

class SkillTagGroupStateUpdater(
    private val schedulers: ScreenStateDispatcher,
    private val repository: SkillTagGroupStateRepository,
) : TwoArgUseCase<SkillTagGroupID, SkillTagGroupState, Unit> {

    override fun getSingle(groupID: SkillTagGroupID, state: SkillTagGroupState): Single<Unit> {
        // fromCallable defers the write until subscription, and subscribeOn moves it to the IO
        // scheduler; the single pair goes in a one-element list to fit the repository's list
        // parameter.
        return io.reactivex.rxjava3.core.Single.fromCallable { repository.setExpandedStates(listOf(groupID to state)) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }

}
