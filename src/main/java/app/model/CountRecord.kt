/*
 * Realm object holding three integer counters, each starting at zero.
 */
package app.model

import io.realm.RealmObject

open class CountRecord : RealmObject() {

    var total: Int = 0
    var unread: Int = 0
    var seen: Int = 0
}
