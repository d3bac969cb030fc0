/*
 * Realm-persisted contact with three strings and two integers, all empty or zero by default.
 */
package app.model

import io.realm.RealmObject

open class ContactRecord : RealmObject() {

    open var name: String = ""
    open var phone: String = ""
    open var email: String = ""
    open var rank: Int = 0
    open var flags: Int = 0
}
