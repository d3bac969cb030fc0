package app.skill.ui

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.person2.PersonIdRawValueRepository
import api.client.ApiProvider
import api.client.PeopleApi
import net.dorviria.domain.person.PersonId
import galrilia.PersonSkillTagRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SkillTagPersonQuery(
    val session: UseCaseDispatcher,
    val dbProvider: ApiProvider<PeopleApi>,
    val personIdSource: PersonIdRawValueRepository,
    val skillTaggingsRepository: PersonSkillTagRepository
): SingleUseCase<Unit> {
    /**
     * Fetches the current person's skill taggings, passes them through SwitchConsumer2 for that
     * person, then drops the payload to Unit. The taggings are saved on the main thread, where the
     * screen's list and explain-dialog flag follow them.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        val rawPersonId = personIdSource.value
        val personId = PersonId(rawPersonId)
        return dbProvider.get().getSkillTaggings(rawPersonId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { skillTaggingsRepository.saveWelroLioJson(personId, it) }
            .map { Unit }
    }

    override val scope get() = session
}
