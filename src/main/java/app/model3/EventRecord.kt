package app.model3

import io.realm.RealmObject

/**
 * Realm model; minDate and maxDate are nullable, so an unset bound stays null instead of zero.
 */
open class EventRecord(
    var timestamp: Long = 0,
    var minDate: Long? = null,
    var maxDate: Long? = null,
    open var title: String = "",
    var summary: String = "",
    var note: String = "",
    var priority: Int = 0
) : RealmObject()
