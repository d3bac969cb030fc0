/*
 * Picks whichever store currently holds the person and forwards only that store's updates. Both
 * child streams are merged and gated by dataSource(). The result is deduplicated and recorded in
 * state. It is then multicast, so the children stay subscribed only while someone observes this
 * store, and getValue stays None until then.
 */
package app.person.detail

import core.option.None
import core.option.Option
import app.model5.RealmProvider
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

class PersonDetailStore(
    private val realmManager: RealmProvider,
    private val personDao: PersonDao,
    private val realmStore: PersonProfileSource,
    private val sqliteStore: PersonProfileSource,
    private val personId: PersonId
) : PersonProfileSource
{
    enum class DataSource {
        REALM,
        SQLITE,
        NONE,
    }

    private var state: Option<PersonProfile> = None

    // Only the source that currently holds the person is forwarded.
    private val stateFlow: Observable<Option<PersonProfile>> = Observable.merge(
        realmStore.observeChanges().filter { dataSource() == DataSource.REALM },
        sqliteStore.observeChanges().filter { dataSource() == DataSource.SQLITE }
    )
        .distinctUntilChanged()
        .doOnNext { state = it }
        .publish()
        .refCount()

    // Realm is checked first, so a person present in both databases counts as REALM. Each call
    // runs these queries synchronously, and both filters call it for every emission.
    fun dataSource(): DataSource {
        return if (realmManager.readQuery {
                findPersonByRawId(it, personId.value) != null
            }) {
            DataSource.REALM
        } else if (personDao.findPerson(personId.value, false) != null) {
            DataSource.SQLITE
        } else {
            DataSource.NONE
        }
    }

    override fun observeChanges(): Observable<Option<PersonProfile>> = stateFlow
    override fun getValue(): Option<PersonProfile> = state
}
