/*
 * Realm object with start and end Long values, an address and notes; Article keeps these in its
 * images list.
 */
package app.model3

import io.realm.RealmObject

open class Message2(
    var start: Long = 0L,
    var end: Long = 0L,
    var address: String = "",
    var notes: String = ""
)
    : RealmObject()
