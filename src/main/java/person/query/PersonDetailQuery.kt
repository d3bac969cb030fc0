package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.company.vp.TeamIdProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.detail2.PersonRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Loads the contact a team member shared with the user's team (the shared friend card screen) and
 * saves the person it holds.
 */
class PersonDetailQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    @JvmField val helper: PersonRepository,
    private val teamIdProvider: TeamIdProvider
) : OneArgUseCase<PersonId, Unit> {

    /**
     * A response without a "person" object is an error rather than a partial update. Deferred: the
     * team id is read on subscription (the provider throws for a user in no team, which reaches the
     * screen's use case as an error rather than throwing from the screen's onCreate).
     */
    override fun getSingle(personId: PersonId): Single<Unit> = Single.defer {
        apiProvider.get().getSharedContact(teamIdProvider.get().rawValue, personId.value)
            .doOnSuccess { json ->
                val person = json.get("person")
                if (person == null || !person.isObject) {
                    throw IllegalStateException("shared contact without person")
                }
                helper.saveDetailFromJson(person)
            }
            .map { }
    }
}
