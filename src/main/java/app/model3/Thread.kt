/*
 * Postable Realm object, keyed by a unique name, with a lastSeen time, a subject and an ordered
 * list of AddressRecord replies.
 */
package app.model3

import app.model.AddressRecord
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Thread(
    @PrimaryKey
    open var name: String = "",
    open var lastSeen: Long = 0,
    open var subject: String = "",
    open var replies: RealmList<AddressRecord> = RealmList()
)
    : RealmObject(), Postable
