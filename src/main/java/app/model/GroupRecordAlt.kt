/*
 * Realm object: a PersonProfile list with a count, an active flag and a level defaulting to 1.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class GroupRecordAlt : RealmObject() {

    var members: RealmList<PersonProfile> = RealmList()
    var count: Int = 0
    var active: Boolean = false
    var level: Int = 1
}
