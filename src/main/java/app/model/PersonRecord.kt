/*
 * Realm object with three string fields, all empty by default.
 */
package app.model

import io.realm.RealmObject

open class PersonRecord : RealmObject() {

    open var name: String = ""
    open var alias: String = ""
    open var note: String = ""
}
