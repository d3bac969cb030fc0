package app.colleague

import android.content.Context
import app.colleague.PersonProfileStore
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

/**
 * Holds the context and the keyed factory that yields a PersonProfileStore per PersonId.
 */
internal class PersonProfileStoreProvider(
    val context: Context,
    val personProfileStoreFactory: KeyedStoreProvider<PersonId, PersonProfileStore>
)
