package app.model3

import io.realm.RealmObject

open class Profile3(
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
     * The TextPost text is always the bio, so an empty bio gives empty text.
     */
    final override val text: String get() = bio
}
