package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The items list holds ThreadRecord links, which start out as an empty list.
 */
open class TagRecord : RealmObject() {

    @PrimaryKey
    var id: String = ""
    /** The tag's fixed id ("ID_VISIBLE" / "ID_INVISIBLE"); the same column as [id]. */
    var name: String
        get() = id
        set(value) { id = value }
    var visible: Boolean = false
    var items: RealmList<ThreadRecord> = RealmList()
    /** The rooms of this tag, newest first; the same list as [items]. */
    var threadList: RealmList<ThreadRecord>
        get() = items
        set(value) { items = value }
}
