/*
 * Realm object with a nullable name, a description and an optional Reference2 detail link.
 */
package app.model3

import io.realm.RealmObject

open class Attachment(
    var name: String? = null,
    var description: String = "",
    var detail: Reference2? = null
)
    : RealmObject()
