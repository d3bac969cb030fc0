/*
 * Realm object that names an ordered list of Reference2 entries; it has no primary key, so names
 * may repeat.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject

open class Folder(
    var name: String = "",
    var entries: RealmList<Reference2> = RealmList()
)
    : RealmObject()
