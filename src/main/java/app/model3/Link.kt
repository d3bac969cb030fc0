/*
 * Realm object with a numeric rank plus title, author, notes and tag strings.
 */
package app.model3

import io.realm.RealmObject

open class Link(
    var rank: Long = 0,
    var title: String = "",
    var author: String = "",
    var notes: String = "",
    var tag: String = ""
)
    : RealmObject()
