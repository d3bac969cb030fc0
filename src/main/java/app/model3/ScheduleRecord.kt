/*
 * Realm-stored task keyed by taskId; the non-null text has no initializer, so init assigns it an
 * empty string.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ScheduleRecord() : RealmObject(), TextPost {

    @PrimaryKey
    open var taskId: String? = null
    open var dueTime: Long = 0L
    final override var text: String

    init {
        taskId = ""
        text = ""
    }
}
