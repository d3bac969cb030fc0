/*
 * Realm object with no primary key holding a read time and read flag.
 */
package app.model

import io.realm.RealmObject

open class ReadState(
    open var readAt: Long = 0L,
    open var isRead: Boolean = false
) : RealmObject()
