package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * pending starts as an empty list and version starts at 0.
 */
open class SyncRecord : RealmObject() {

    var version: Long = 0L
    var pending: RealmList<CardRecord> = RealmList()
}
