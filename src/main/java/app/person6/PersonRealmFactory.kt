/*
 * Creates a fresh PersonNameFlow for each person id from the shared DAO and realm provider; every
 * instance builds its own streams.
 */
package app.person6

import app.model5.RealmProvider
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

class PersonRealmFactory(
    private val personDao: PersonDao,
    private val realmManager: RealmProvider
) : KeyedStoreProvider<PersonId, PersonNameFlow> {
    override fun get(personId: PersonId): PersonNameFlow = PersonNameFlow(personDao, realmManager, personId)
}
