package app.model3

import io.realm.RealmObject

open class NoticeRecord() : RealmObject() {
    var title: String? = null
    var body: String? = null
    var timestamp: Long = 0L
    var url: String? = null
    var tag: String? = null

    /**
     * Only url stays null here; timestamp defaults to 0.
     */
    init {
        title = ""
        body = ""
        tag = ""
    }
}
