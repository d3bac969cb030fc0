package app.listeners

import api.client.ApiException
import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import galrilia.PersonSkillTagRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID

/**
 * Removes one skill tag from another person: deletes the tagging on the server, then drops it from
 * the stored taggings. A 404 means the tagging is already gone, so it counts as removed.
 */
class PersonSkillHost(
    override val scope: ScreenStateDispatcher,
    private val peopleApiProvider: ApiProvider<PeopleApi>,
    @JvmField val skillTagActions: PersonSkillTagRepository
) : TwoArgUseCase<PersonId, SkillTagID, Unit> {

    override fun getSingle(arg1: PersonId, arg2: SkillTagID): Single<Unit> {
        return peopleApiProvider.get()
            .deleteGalriLia(arg1.value, arg2.value)
            .onErrorComplete { it is ApiException && it.isStatus(404) }
            // The repository's addSkillTag removes the person's tagging of this tag.
            .doOnComplete { skillTagActions.addSkillTag(arg1, arg2) }
            .toSingleDefault(Unit)
    }
}
