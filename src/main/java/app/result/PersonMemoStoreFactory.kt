/*
 * Builds a fresh PersonMemoStore on every call, all sharing one memoDao; no instance is cached.
 */
package app.result

import app.sqlite.MemoStore
import store.KeyedStoreProvider
import net.dorviria.domain.person.PersonId

class PersonMemoStoreFactory(
    val memoDao: MemoStore
) : KeyedStoreProvider<PersonId, PersonMemoStore> {

    override fun get(personId: PersonId): PersonMemoStore {
        return PersonMemoStore(personId, memoDao)
    }
}
