/*
 * Fixes DoubleKeyedStoreProvider's three type arguments to PersonId, ReadOnlyBooleanFlow and
 * PersonDetailObserver, adding no members.
 */
package app.colleague

import app.person.detail2.ReadOnlyBooleanFlow
import net.dorviria.domain.person.PersonId
import store.DoubleKeyedStoreProvider

interface ConnectedColleagueStore :
    DoubleKeyedStoreProvider<PersonId, ReadOnlyBooleanFlow, PersonDetailObserver>
