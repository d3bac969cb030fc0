/*
 * Realm row keyed by a Long version, holding CardRecord entries in pending.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SyncRecord : RealmObject() {

    @PrimaryKey
    var version: Long = 0L
    var pending: RealmList<CardRecord> = RealmList()
}
