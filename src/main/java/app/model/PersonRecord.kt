package app.model

import io.realm.RealmObject

/**
 * Realm needs an open class with defaults; the fields start empty rather than null.
 */
open class PersonRecord : RealmObject() {

    var name: String = ""
    var alias: String = ""
    var note: String = ""
}
