package app.model3

import io.realm.RealmObject

/**
 * Realm model; name overrides Postable, and duration defaults to zero.
 */
open class Token(
    open var name: String = "",
    open var duration: Long = 0L
)
    : RealmObject(), Postable
