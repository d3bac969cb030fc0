/*
 * Realm object stored under its @RealmClass name: a PersonShareRecord list plus count, active flag
 * and level.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RealmFollowingCompanyContainer")
open class GroupRecord : RealmObject() {

    var members: RealmList<PersonShareRecord> = RealmList()
    var count: Int = 0
    var active: Boolean = false
    var level: Int = 1
}
