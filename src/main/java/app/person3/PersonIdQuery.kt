/*
 * Builds the Realm query for ReadState rows matching the owner's person id; the header source
 * watches it for changes.
 */
package app.person3

import app.model.ReadState
import io.realm.Realm
import io.realm.RealmResults
import app.model5.RealmQueries

internal fun PersonIdQuery(owner: PersonDetailHeaderSource): RealmQueries.(Realm) -> RealmResults<ReadState> =
    { realm ->
        realm.where(ReadState::class.java).equalTo("personId", owner.personId.value).findAll()
    }
