/*
 * Postable Realm object, keyed by a unique name, that stores a secret string and an optional
 * PersonShareRecord account link.
 */
package app.model3

import app.model.PersonShareRecord
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Credential(
    @PrimaryKey
    open var name: String = "",
    open var secret: String = "",
    open var account: PersonShareRecord? = null
)
    : RealmObject(), Postable
