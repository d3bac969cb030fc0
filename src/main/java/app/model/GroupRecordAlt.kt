package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Same shape as GroupRecord, but its members are PersonProfile rather than PersonShareRecord.
 */
open class GroupRecordAlt : RealmObject() {

    open var members: RealmList<PersonProfile> = RealmList()
    open var count: Int = 0
    open var active: Boolean = false
    open var level: Int = 1
}
