package app.skill.ui

import api.client.ApiException
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.OneArgUseCase
import app.person2.PersonIdRawValueRepository
import api.client.ApiProvider
import api.client.PeopleApi
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import galrilia.PersonSkillTagRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GalriLiaUseCase(
    val session: UseCaseDispatcher,
    val dbProvider: ApiProvider<PeopleApi>,
    val personIdSource: PersonIdRawValueRepository,
    val skillTaggingsRepository: PersonSkillTagRepository
): OneArgUseCase<SkillTagID, Unit> {
    /**
     * Deletes the tagging for the current person and then maps the result to Unit. The store is
     * told on the main thread, where the screen's list follows it.
     */
    override fun getSingle(skillTagID: SkillTagID): io.reactivex.rxjava3.core.Single<Unit> {
        // The person id is read when the Single is built, not when it is subscribed.
        val rawPersonId = personIdSource.value
        val personId = PersonId(rawPersonId)
        val rawSkillTagId = skillTagID.value
        return dbProvider.get().deleteGalriLia(rawPersonId, rawSkillTagId)
            .onErrorComplete { it is ApiException && it.isStatus(404) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { skillTaggingsRepository.addSkillTag(personId, skillTagID) }
            .toSingleDefault(Unit)
    }

    override val scope get() = session
}
