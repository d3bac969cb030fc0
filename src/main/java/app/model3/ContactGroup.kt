/*
 * Postable Realm object, keyed by a unique name, that holds a code string and an ordered list of
 * EventRecord items.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ContactGroup(
    @PrimaryKey
    open var name: String = "",
    open var code: String = "",
    open var items: RealmList<EventRecord> = RealmList()
)
    : RealmObject(), Postable
