package app.skilltag2


import net.dorviria.domain.skill.SkillTagGroupID

import skilltagdata.SkillTagGroupState
import skilltagdata.SkillTagGroupStateRepository

import usecase.BiParamUseCase
import usecase.SchedulerProvider

import io.reactivex.rxjava3.core.Single

class SkillTagGroupStateUpdater(
    private val schedulers: SchedulerProvider,
    private val repository: SkillTagGroupStateRepository,
) : BiParamUseCase<SkillTagGroupID, SkillTagGroupState, Unit> {

    override fun singleForPair(groupID: SkillTagGroupID, state: SkillTagGroupState): Single<Unit> {
        // Unlike the tag updater, every group state is accepted; the update is deferred until the
        // single is subscribed.
        return io.reactivex.rxjava3.core.Single.fromCallable { repository.update(groupID, state) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override fun schedulerProvider(): SchedulerProvider {
        return schedulers
    }

}
