package person.query

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.skilltag2.SkillTagGroupsPreloader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.domain.person.PersonId

/**
 * Loads the skill tag editing state for another person: preloads the skill tag groups, then
 * fills the editors from the person's stored taggings (app.chat3.MappingFunction kind 3).
 */
class PersonRecommendationQuery(
    override val scope: ScreenStateDispatcher,
    private val preloader: SkillTagGroupsPreloader,
    @JvmField val personQuery: PersonSkillTaggingQuery
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> =
        preloader.getSingle().flatMap { personQuery.fetch(personId) }

    fun load(personId: PersonId): Disposable = execute(personId)
}
