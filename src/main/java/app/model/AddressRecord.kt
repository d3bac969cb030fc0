/*
 * Realm-persisted postal address as five string fields, each defaulting to empty.
 */
package app.model

import io.realm.RealmObject

open class AddressRecord : RealmObject() {

    open var line1: String = ""
    open var line2: String = ""
    open var city: String = ""
    open var region: String = ""
    open var postal: String = ""
}
