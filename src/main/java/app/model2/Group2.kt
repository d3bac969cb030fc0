package app.model2

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Group2 has no primary key, so identical groups are stored as separate rows.
 */
open class Group2 : RealmObject() {
    var label: String = ""
    var items: RealmList<Reminder> = RealmList()
}
