package app.person5

import api.client.ApiProvider
import api.client.TeamNetworkApi

import app.company.vp.TeamIdProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonSyncApi
import app.person.api.PersonWriteApi
import app.userstatus.UserStatusListener

import io.reactivex.rxjava3.core.Single

import net.dorviria.domain.person.PersonId

/**
 * Loads a person through the team network API, maps it, and stores it in the cache.
 */
class PersonCacheDataSource(
    override val scope: ScreenStateDispatcher,
    val api: ApiProvider<TeamNetworkApi>,
    val cache: PersonWriteApi,
    val sessionProvider: TeamIdProvider,
    val personMapper: UserStatusListener,
    val settings: PersonSyncApi,
) : OneArgUseCase<PersonId, Unit> {
    /**
     * fromCallable defers reading the team id until subscription. first() throws on an empty
     * response list, so an unknown person fails the Single; no error is swallowed here.
     */
    override fun fetchPerson(personId: PersonId): Single<Unit> {
        return Single.fromCallable { sessionProvider.get() }
            .flatMap { teamId ->
                api.get().listPeopleV5(teamId.value, personId.value)
                    .map { it.first() }
                    .map { personMapper.apply(it) }
                    .flatMap { person -> cache.save(person) }
                    .map { Unit }
            }
    }
}
