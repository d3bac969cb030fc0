package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import io.realm.annotations.RealmField

/**
 * sentAt defaults to the time of construction, not the time of saving.
 */
open class MessageRecord2(
    @PrimaryKey
    @RealmField(name = "id")
    open var sequence: Long = 0L,
    @RealmField(name = "companyId")
    open var title: String = "",
    open var body: String = "",
    @RealmField(name = "notifiedAt")
    open var sentAt: Date = Date()
) : RealmObject()
