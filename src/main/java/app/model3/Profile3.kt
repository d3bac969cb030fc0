/*
 * Realm object, keyed by a unique name, that holds a person's name, contact details, bio and
 * timestamp; as a TextPost it exposes the bio as its text.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Profile3(
    @PrimaryKey
    open var name: String = "",
    open var timestamp: Long = 0L,
    open var firstName: String = "",
    open var lastName: String = "",
    open var email: String = "",
    open var phone: String = "",
    open var website: String = "",
    open var bio: String = ""

) : RealmObject(), TextPost {
    /**
     * Being final, this cannot be overridden; it reads bio on every access, so it is empty by
     * default.
     */
    final override val text: String get() = bio
}
