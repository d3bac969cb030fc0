/*
 * Links an id-keyed Realm record to an optional Roster with an active flag.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Membership(@PrimaryKey open var id: Long = 0L, open var roster: Roster? = null,
                      open var isActive: Boolean = false) : RealmObject()
