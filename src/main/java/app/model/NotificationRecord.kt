/*
 * Realm notification whose fields are set through its constructor; the no-argument constructor,
 * which Realm needs to create instances, fills in blank defaults.
 */
package app.model

import io.realm.RealmObject

open class NotificationRecord(
    open var id: Long,
    open var title: String,
    open var body: String,
    open var date: String,
    open var priority: Int,
    open var read: Boolean,
    open var deeplink: String,
) : RealmObject() {

    constructor() : this(0L, "", "", "", 0, false, "")
}
