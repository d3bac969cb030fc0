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
 * Shares the person's contact with the user's team, then marks the person as shared in the local
 * store.
 */
class PersonTagQuery(
    override val scope: ScreenStateDispatcher,
    private val writeApi: PersonWriteApi,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val teamIdProvider: TeamIdProvider
) : OneArgUseCase<PersonId, Unit> {

    override fun getSingle(arg: PersonId): Single<Unit> =
        apiProvider.get()
            .createSharedContact(teamIdProvider.get().rawValue, arg.value)
            .doOnComplete { writeApi.updateFlag(arg, true) }
            .toSingleDefault(Unit)
}
