/*
 * Loads the next page of a person's timeline and writes it to the remote store. The page count
 * comes from the key source, and the person's cached display name is passed as the third request
 * argument. The call is skipped while another timeline fetch is pending.
 */
package person

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.ScreenUseCase
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.person2.PersonRemoteStore
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

class PersonFetchWithCache(private val personId: PersonId, override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PersonApi>, private val dataStore: PersonRemoteStore, keyPackageSource: KeyPackageSource) : ScreenUseCase {
    /**
     * The page size of a next-page load, read once at construction, so later key changes need a new instance.
     */
    private val cacheTtl = keyPackageSource.limitLoadNextTimelineCount()

    override fun getSingle(): Single<Unit>
        {
            // Any pending fetch of either class stops this call, whatever person it targets. The
            // call then returns Unit at once with no network request.
            if (scope.pendingUseCases.any { it is PersonFetchWithCache || it is PersonFetchRemote }) {
                return Single.just(Unit)
            }
            // getDisplayName must return non-null. A null makes the !! throw synchronously from
            // getSingle while the arguments are evaluated, before any Single exists.
            val timeline = apiProvider.get()
                .getPersonTimeline(personId.toString(), cacheTtl, dataStore.getDisplayName(personId)!!)
            val withStore = timeline.doOnNext({ dataStore.update(personId, it) })
            return withStore.map { Unit }.singleOrError()
        }
}
