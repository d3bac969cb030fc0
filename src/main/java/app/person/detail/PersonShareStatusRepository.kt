/*
 * Reports a person's isSynced flag from Realm, either as a stream or as a one-off read.
 */
package app.person.detail

import app.model.PersonProfile as RealmPersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.dispatch.mapNotNull
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.person.PersonId
import person.gender.PersonFlagRepository

class PersonShareStatusRepository(private val realmManager: RealmProvider): PersonFlagRepository {

    /**
     * Emits the first row's flag on each change of the results; empty results are skipped, and
     * LATEST keeps only the newest flag when the consumer lags.
     */
    override fun observe(personId: PersonId): Flowable<Boolean> {
        return realmManager.asChangesetObservable({
            it.where(RealmPersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        }).mapNotNull { changeSet ->
            changeSet.collection.firstOrNull()?.isSynced
        }.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Returns null when no matching person row exists.
     */
    override fun find(personId: PersonId): Boolean? {
        return realmManager.readQuery {
            findPersonByRawId(it, personId.value)?.isSynced
        }
    }
}
