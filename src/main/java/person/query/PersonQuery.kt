package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.detail2.PersonRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Cancels the link request sent to a person, then refreshes that person locally.
 */
class PersonQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val personRepository: PersonRepository
) : OneArgUseCase<PersonId, Unit> {

    /**
     * The local refresh runs only after the server has cancelled the request.
     */
    override fun getSingle(personId: PersonId): Single<Unit> =
        apiProvider.get().cancelPersonalConnectionRequest(personId.value)
            .doOnComplete { personRepository.refresh(personId) }
            .toSingleDefault(Unit)
}
