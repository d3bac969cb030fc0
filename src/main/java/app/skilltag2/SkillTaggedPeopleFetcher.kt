/*
 * Fetches the people tagged with one skill tag and saves the response in a repository, emitting
 * Unit once saved.
 */
package app.skilltag2

import api.client.ApiProvider
import api.SkillTaggingApi

import net.dorviria.domain.skill.SkillTagID

import galrilia.SkillTaggedPeopleRepository

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

import io.reactivex.rxjava3.core.Single

class SkillTaggedPeopleFetcher(
    private val schedulers: ScreenStateDispatcher,
    private val provider: ApiProvider<SkillTaggingApi>,
    private val taggedPeopleRepository: SkillTaggedPeopleRepository,
) : OneArgUseCase<SkillTagID, Unit> {
    override fun getSingle(request: SkillTagID): Single<Unit> {
        // The request passes the ID's raw value; the save runs in doOnSuccess, so an error skips
        // it and reaches the subscriber.
        return provider.get().getTaggedPeople(request.value)
            .doOnSuccess { taggedPeopleRepository.saveJson(it) }
            .map { Unit }
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
