/*
 * Stores a Realm record with order, enabled and visible flags; lacking a primary key, it permits
 * duplicate ids.
 */
package app.model

import io.realm.RealmObject

open class Setting(

    open var id: Long = 0L,

    open var code: String = "",

    open var title: String = "",

    open var description: String = "",

    open var color: String = "",

    open var icon: String = "",

    open var isEnabled: Boolean = false,

    open var isVisible: Boolean = false,

    open var order: Int = 0
) : RealmObject()
