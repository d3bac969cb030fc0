package app.skill.ui

import app.dispatch.ActionDispatcher
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.OneArgUseCase
import app.person2.PersonIdRawValueRepository
import api.client.ApiProvider
import api.client.PeopleApi
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagID
import galrilia.PersonSkillTagRepository

class GalriLiaUseCase(
    val session: UseCaseDispatcher,
    val dbProvider: ApiProvider<PeopleApi>,
    val personIdSource: PersonIdRawValueRepository,
    val skillTaggingsRepository: PersonSkillTagRepository
): OneArgUseCase<Unit, SkillTagID> {
    /**
     * Deletes the tagging for the current person and then maps the result to Unit.
     */
    override fun getSingle(skillTagID: SkillTagID): io.reactivex.rxjava3.core.Single<Unit> {
        // The person id is read when the Single is built, not when it is subscribed.
        val rawPersonId = personIdSource.getValue()
        val personId = PersonId(rawPersonId)
        val rawSkillTagId = skillTagID.value
        return dbProvider.get().deleteGalriLia(rawPersonId, rawSkillTagId)
            .k(Unit)
            .h(SkillTagAssignListener(this, personId, skillTagID))
            .r(ActionDispatcher(this, personId, skillTagID, 2))
    }

    override val scope get() = session
}
