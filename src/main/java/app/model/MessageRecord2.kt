/*
 * Realm object for one message, keyed by its sequence number, holding title, body and send time.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MessageRecord2(
    @PrimaryKey
    open var sequence: Long = 0L,
    open var title: String = "",
    open var body: String = "",
    open var sentAt: Date = Date()
) : RealmObject()
