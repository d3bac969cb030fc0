/*
 * Realm-stored notice without a primary key; init makes title, body and tag empty but leaves url
 * null.
 */
package app.model3

import io.realm.RealmObject

open class NoticeRecord() : RealmObject() {
    open var title: String? = null
    open var body: String? = null
    open var timestamp: Long = 0L
    open var url: String? = null
    open var tag: String? = null

    init {
        title = ""
        body = ""
        tag = ""
    }
}
