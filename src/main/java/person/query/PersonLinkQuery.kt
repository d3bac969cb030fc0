package person.query

import api.client.ApiProvider
import api.client.PeopleApi
import app.company.vp.TeamIdProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonWriteApi
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Stops sharing the person's contact with the user's team, then clears the shared mark in the
 * local store (which also drops the person's shared records there).
 */
class PersonLinkQuery(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val writeApi: PersonWriteApi,
    private val teamIdProvider: TeamIdProvider
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(arg: PersonId): Single<Unit> =
        apiProvider.get()
            .deleteSharedContact(teamIdProvider.get().rawValue, arg.value)
            .doOnComplete { writeApi.updateFlag(arg, false) }
            .toSingleDefault(Unit)
}
