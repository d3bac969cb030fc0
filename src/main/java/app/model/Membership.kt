package app.model

import io.realm.RealmObject

/**
 * Realm model linking an id to an optional Roster, with isActive defaulting to false.
 */
open class Membership(open var id: Long = 0L, open var roster: Roster? = null,
                      open var isActive: Boolean = false) : RealmObject()
