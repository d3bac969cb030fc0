package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Asks a person to update their card.
 */
class PersonRefreshQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(personId: PersonId): Single<Unit> =
        apiProvider.get().requestCardUpdate(personId.value.toString(), REQUEST_UPDATE)
            .toSingleDefault(Unit)

    private companion object {
        /** Kind 1 asks for an update; 2 and 3 answer such a request (InvitationResponseUseCase). */
        const val REQUEST_UPDATE = 1
    }
}
