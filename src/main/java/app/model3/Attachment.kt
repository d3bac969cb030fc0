package app.model3

import io.realm.RealmObject

/**
 * Realm model; name and detail are nullable, staying null when unset.
 */
open class Attachment(
    open var name: String? = null,
    open var description: String = "",
    open var detail: Reference2? = null
)
    : RealmObject()
