/*
 * Reloads one person's timeline from the server, using the reload count read from the key source
 * at construction, and writes each emitted page to the remote store. The store update passes true
 * as its third argument, which PersonFetchWithCache does not pass. Unlike that class, this one has
 * no pending-request check.
 */
package person

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.person2.PersonRemoteStore
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

class PersonFetchRemote(private val personId: PersonId, override val scope: UseCaseDispatcher, private val apiProvider: ApiProvider<PersonApi>, private val dataStore: PersonRemoteStore, keyPackageSource: KeyPackageSource) : SingleUseCase<Unit> {
    /**
     * The page size of a timeline reload, read once when the instance is built.
     */
    private val cacheTtl = keyPackageSource.limitReloadTimelineCount()

    override fun getSingle(): Single<Unit>
        {
            val timeline = apiProvider.get()
                .getPersonTimeline(personId.toString(), cacheTtl)
            val withStore = timeline.doOnNext({ dataStore.update(personId, it, true) })
            // The Single fails on an empty stream or on a second emission, after the store has
            // already been updated for each page.
            return withStore.map { Unit }.singleOrError()
        }
}
