/*
 * Fetches one person's shared contact from the people API for the current team and writes it into
 * the person cache, as a one-argument use case that returns Single<Unit>.
 */
package app.person5

import api.client.ApiProvider
import api.client.PeopleApi

import app.company.vp.TeamIdProvider
import api.client.ApiException
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person.api.PersonWriteApi

import io.reactivex.rxjava3.core.Single

import net.dorviria.domain.person.PersonId

class PersonDataSource(
    override val scope: ScreenStateDispatcher,
    val api: ApiProvider<PeopleApi>,
    val cache: PersonWriteApi,
    val sessionProvider: TeamIdProvider,
) : OneArgUseCase<PersonId, Unit> {
    override fun getSingle(personId: PersonId): Single<Unit> {
        // The API and the team id are read when getSingle is called, not at subscription. A 404
        // ApiException completes with Unit and leaves the cache untouched, and any other error is
        // rethrown.
        return api.get()
            .getSharedContact(sessionProvider.get().rawValue, personId.value)
            .doOnSuccess { cache.updateProfile(personId, it) }
            .map { Unit }
            .onErrorReturn { if (it is ApiException && it.isStatus(404)) Unit else throw it }
    }
}
