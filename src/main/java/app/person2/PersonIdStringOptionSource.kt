/*
 * Provides one StringOptionSource for each PersonId key through KeyedStoreProvider.
 */
package app.person2

import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

interface PersonIdStringOptionSource : KeyedStoreProvider<PersonId, StringOptionSource>
