/*
 * Builds, for each person id, a PersonDetailState of the profile-and-memo-count variant, taking
 * both inner stores from the two keyed factories on every call; nothing is cached here, so each
 * get yields a new state object.
 */
package app.result

import app.colleague.MemoCountStore
import app.person2.PersonProfileSource as PersonProfileStore
import store.KeyedStoreProvider
import net.dorviria.domain.person.PersonId

class PersonStoreFactory(
    val personProfileStoreFactory: KeyedStoreProvider<PersonId, PersonProfileStore>,
    val personDetailMemoCountStoreFactory: KeyedStoreProvider<PersonId, MemoCountStore>
) : KeyedStoreProvider<PersonId, PersonDetailState> {

    override fun get(personId: PersonId): PersonDetailState {
        return PersonDetailState(
            personProfileStoreFactory.get(personId),
            personDetailMemoCountStoreFactory.get(personId)
        )
    }
}
