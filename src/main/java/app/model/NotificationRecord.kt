package app.model

import io.realm.RealmObject

open class NotificationRecord(
    var id: Long,
    var title: String,
    var body: String,
    var date: String,
    var priority: Int,
    var read: Boolean,
    var deeplink: String,
) : RealmObject() {

    /**
     * Realm needs a no-argument constructor; this one fills in zero, empty and false defaults.
     */
    constructor() : this(0L, "", "", "", 0, false, "")
}
