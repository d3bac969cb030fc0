/*
 * Builds the Realm query for PersonProfile rows whose `personIdRaw` matches the owner's id, used
 * as a header change source.
 */
package app.person3

import app.model.PersonProfile
import io.realm.Realm
import io.realm.RealmResults
import app.model5.RealmQueries

internal fun PersonIdRawQuery(owner: PersonDetailHeaderSource): RealmQueries.(Realm) -> RealmResults<PersonProfile> =
    { realm ->
        realm.where(PersonProfile::class.java).equalTo("personIdRaw", owner.personId.value).findAll()
    }
