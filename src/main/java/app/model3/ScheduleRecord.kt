package app.model3

import io.realm.RealmObject

open class ScheduleRecord() : RealmObject(), TextPost {

    open var taskId: String? = null
    open var dueTime: Long = 0L
    final override var text: String

    init {
        taskId = ""
        text = ""
    }
}
