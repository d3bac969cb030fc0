package app.model3

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model; name overrides Postable, and folders defaults to an empty RealmList.
 */
open class Category(
    open var name: String = "",
    open var folders: RealmList<Folder> = RealmList(),
    open var sortOrder: Int = 0,
    open var color: String = ""
)
    : RealmObject(), Postable
