/*
 * Realm-stored counter with no primary key; key starts empty, counts at zero.
 */
package app.model3

import io.realm.RealmObject

open class CounterRecord() : RealmObject() {
    open var key: String? = null
    open var hits: Int = 0
    open var misses: Int = 0
    open var updatedAt: Long = 0

    init {
        key = ""
    }
}
