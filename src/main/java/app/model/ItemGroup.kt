/*
 * Groups Booking records in a Realm list under a label that is the primary key.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemGroup(

    @PrimaryKey
    open var label: String = "",

    open var items: RealmList<Booking> = RealmList()
) : RealmObject()
