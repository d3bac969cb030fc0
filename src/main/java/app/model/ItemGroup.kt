package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model with a named group that holds a RealmList of Booking objects.
 */
open class ItemGroup(

    open var label: String = "",

    open var items: RealmList<Booking> = RealmList()
) : RealmObject()
