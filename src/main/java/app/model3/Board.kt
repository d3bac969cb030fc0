package app.model3

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model; name is nullable, unlike description, and sections defaults to empty.
 */
open class Board(
    open var name: String? = null,
    open var description: String = "",
    open var sections: RealmList<Attachment> = RealmList()
)
    : RealmObject()
