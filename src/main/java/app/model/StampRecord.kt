/*
 * Realm object wrapping a single Long stamp, zero by default.
 */
package app.model

import io.realm.RealmObject

open class StampRecord : RealmObject() {

    var stamp: Long = 0L
}
