/*
 * Realm object for a timed record: a timestamp, nullable min and max dates, title, summary, note
 * and an integer priority.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Stored under the table name given here rather than EventRecord.
 */
@RealmClass(name = "RealmChangedPastCard")
open class EventRecord(
    open var timestamp: Long = 0,
    open var minDate: Long? = null,
    open var maxDate: Long? = null,
    open var title: String = "",
    open var summary: String = "",
    open var note: String = "",
    open var priority: Int = 0
) : RealmObject()
