package app.model3

import io.realm.RealmObject

open class CounterRecord() : RealmObject() {
    var key: String? = null
    var hits: Int = 0
    var misses: Int = 0
    var updatedAt: Long = 0

    /**
     * hits, misses and updatedAt all start at zero; only key needs a default.
     */
    init {
        key = ""
    }
}
