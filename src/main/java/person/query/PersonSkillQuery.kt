package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import galrilia.PersonSkillTagRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Loads the skill taggings of a person (not the user; app.skill.ui.SkillTagPersonQuery loads the user's)
 * and stores them for that person.
 */
class PersonSkillQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    @JvmField val skillTaggingsRepository: PersonSkillTagRepository
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> =
        apiProvider.get().getSkillTaggings(personId.value)
            .doOnSuccess { skillTaggingsRepository.saveWelroLioJson(personId, it) }
            .map { }
}
