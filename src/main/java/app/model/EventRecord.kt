/*
 * Realm object stored under its @RealmClass name, holding a stamp, a count and a PersonProfile
 * list.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(name = "RealmMutualAcquaintance")
open class EventRecord : RealmObject() {

    var stamp: Long = 0L
    var count: Int = 0
    var events: RealmList<PersonProfile> = RealmList()
}
