package person

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.person2.PersonRemoteStore
import net.dorviria.domain.person.PersonId
import zb.s_2

class PersonFetchRemote(private val personId: PersonId, override val dispatcher: UseCaseDispatcher, private val apiProvider: ApiProvider<PersonApi>, private val dataStore: PersonRemoteStore, keyPackageSource: KeyPackageSource) : SingleUseCase<Unit> {
    /**
     * Uses the remote TTL, read once when the instance is built.
     */
    private val cacheTtl = keyPackageSource.remoteCacheTtl()

    override val single: s_2<Unit>
        get() {
            val timeline = apiProvider.get()
                .getPersonTimeline(personId.toString(), cacheTtl, null)
            // The timeline is stored before the result collapses to Unit.
            val withStore = kc.k_2(timeline, { dataStore.storeTimeline(personId, it) }, dc.a_2.d, dc.a_2.c)
            return kc.f0_2(withStore) { Unit }.I()
        }
}
