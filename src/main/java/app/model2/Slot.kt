/*
 * Realm-persisted slot keyed by id, with enabled and selected flags and an optional profile link.
 */
package app.model2

import app.model.PersonProfile
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Slot : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var enabled: Boolean = false
    var selected: Boolean = false

    var linkedEntry: PersonProfile? = null
}
