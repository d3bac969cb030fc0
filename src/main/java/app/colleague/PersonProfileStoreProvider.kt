/*
 * Holds a context and a per-person-id provider of profile stores, and defines no behaviour of its
 * own.
 */
package app.colleague

import android.content.Context
import app.person2.PersonProfileSource as PersonProfileStore
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

internal class PersonProfileStoreProvider(
    val context: Context,
    val personProfileStoreFactory: KeyedStoreProvider<PersonId, PersonProfileStore>
)
