package app.model

import io.realm.RealmObject

/**
 * Every address part defaults to an empty string, never null.
 */
open class AddressRecord : RealmObject() {

    var line1: String = ""
    var line2: String = ""
    var city: String = ""
    var region: String = ""
    var postal: String = ""
}
