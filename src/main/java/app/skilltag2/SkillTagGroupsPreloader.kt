/*
 * Loads skill tag groups from the API into a repository only when the repository holds none yet.
 */
package app.skilltag2

import api.client.ApiProvider
import api.SkillTagGroupsApi

import galrilia.SkillTagGroupLookup as SkillTagGroupsRepository

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase as UseCase

import io.reactivex.rxjava3.core.Single

/**
 * スキルタグのプリロードはここで行う
 */
class SkillTagGroupsPreloader(
    private val schedulers: ScreenStateDispatcher,
    private val provider: ApiProvider<SkillTagGroupsApi>,
    private val groupsRepository: SkillTagGroupsRepository,
) : UseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        // A non-empty repository completes at once without a request; once a load succeeds, later
        // calls skip the API.
        if (!groupsRepository.isEmpty) return Single.just(Unit)
        return provider.get().getSkillTagGroups()
            .doOnSuccess { groupsRepository.updateFromJson(it) }
            .map { Unit }
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
