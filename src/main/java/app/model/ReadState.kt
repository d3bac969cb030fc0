package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField

/**
 * No primary key, so repeated inserts add new rows.
 */
open class ReadState(
    @RealmField(name = "personId")
    open var readAt: Long = 0L,
    open var isRead: Boolean = false
) : RealmObject()
