package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * events is a RealmList that starts empty and holds PersonProfile entries.
 */
open class EventRecord : RealmObject() {

    var stamp: Long = 0L
    var count: Int = 0
    var events: RealmList<PersonProfile> = RealmList()
}
