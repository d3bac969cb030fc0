package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * level defaults to 1 rather than 0, unlike most Int fields here.
 */
open class GroupRecord : RealmObject() {

    open var members: RealmList<PersonShareRecord> = RealmList()
    open var count: Int = 0
    open var active: Boolean = false
    open var level: Int = 1
}
