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
     * fromCallable defers reading the team id until subscription. The shared contacts JSON is stored
     * as the person's profile; no error is swallowed here.
     */
    override fun getSingle(personId: PersonId): Single<Unit> {
        return Single.fromCallable { sessionProvider.get() }
            .flatMap { teamId ->
                api.get().getSharedContacts(teamId.rawValue, personId.value)
                    .doOnSuccess { settings.updateProfile(personId, it) }
                    .map { Unit }
            }
    }
}
