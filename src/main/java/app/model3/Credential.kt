package app.model3

import app.model.PersonShareRecord
import io.realm.RealmObject

/**
 * Realm model; name overrides Postable, and account may stay null.
 */
open class Credential(
    var name: String = "",
    var secret: String = "",
    var account: PersonShareRecord? = null
)
    : RealmObject(), Postable
