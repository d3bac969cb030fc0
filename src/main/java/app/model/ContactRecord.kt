package app.model

import io.realm.RealmObject

/**
 * rank and flags are raw Ints with a default of 0.
 */
open class ContactRecord : RealmObject() {

    var name: String = ""
    var phone: String = ""
    var email: String = ""
    var rank: Int = 0
    var flags: Int = 0
}
