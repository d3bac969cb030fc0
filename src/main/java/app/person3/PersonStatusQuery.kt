/*
 * Reads the owner's status inside a Realm query, giving UNKNOWN when no person matches the raw id.
 */
package app.person3

import io.realm.Realm
import app.person2.VisibilitySetting as CardStatus
import app.model5.RealmQueries

internal fun PersonStatusQuery(owner: PersonStatusSource): RealmQueries.(Realm) -> CardStatus =
    { realm ->
        (findPersonByRawId(realm, owner.personId.value)?.let { CardStatus.from(it.status) } ?: CardStatus.UNKNOWN)
    }
