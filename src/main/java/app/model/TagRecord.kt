package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The items list holds ThreadRecord links, which start out as an empty list.
 */
open class TagRecord : RealmObject() {

    var name: String = ""
    var visible: Boolean = false
    var items: RealmList<ThreadRecord> = RealmList()
}
