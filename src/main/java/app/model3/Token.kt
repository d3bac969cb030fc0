/*
 * Postable Realm object, keyed by a unique name, with a Long duration.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Token(
    @PrimaryKey
    open var name: String = "",
    open var duration: Long = 0L
)
    : RealmObject(), Postable
