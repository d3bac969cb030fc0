/*
 * Postable Realm object, keyed by a unique name, that holds a list of Folder objects, an integer
 * sort order and a color string.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Category(
    @PrimaryKey
    var name: String = "",
    var folders: RealmList<Folder> = RealmList(),
    var sortOrder: Int = 0,
    var color: String = ""
)
    : RealmObject(), Postable
