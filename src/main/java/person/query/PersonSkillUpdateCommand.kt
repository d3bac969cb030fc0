package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import galrilia.SkillTagEditor
import io.reactivex.rxjava3.core.Single
import mapper.ApiParamMapper
import net.dorviria.domain.person.PersonId

/**
 * Saves the user's private skill taggings of another person: sends every selected skill tag id,
 * then reloads and stores the person's taggings (app.dispatch.CallbackAdapter kind 6).
 */
class PersonSkillUpdateCommand(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val skillTagEditor: SkillTagEditor,
    @JvmField val skillRepository: PersonSkillQuery
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> {
        val body = ApiParamMapper.buildSkillTagIdsJson(skillTagEditor.getSkillTagIds())
        return apiProvider.get().updatePrivateSkillTaggings(personId.value, body)
            .toSingleDefault(Unit)
            .flatMap { skillRepository.getSingle(personId) }
    }
}
