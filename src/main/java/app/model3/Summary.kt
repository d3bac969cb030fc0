/*
 * Realm object, keyed by a unique name, with the same profile fields as Profile3; as a TextPost
 * its text comes from bio.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Summary(
    @PrimaryKey
    var name: String = "",
    var timestamp: Long = 0L,
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phone: String = "",
    var website: String = "",
    var bio: String = ""

) : RealmObject(), TextPost {
    /**
     * Computed on each read, so it tracks the current bio.
     */
    final override val text: String
        get() = bio
}
