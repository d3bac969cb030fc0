/*
 * Realm object that pairs a creation time with a string value; Collection2 lists these.
 */
package app.model3

import io.realm.RealmObject

open class Tag(
    var createdAt: Long = 0,
    var value: String = ""
)
    : RealmObject()
