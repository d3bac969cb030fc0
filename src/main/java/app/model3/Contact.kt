/*
 * Realm object that pairs a label and an integer level with an optional PersonProfile owner; the
 * nested ContactType gives each kind a fixed Int value.
 */
package app.model3

import app.model.PersonProfile
import io.realm.RealmObject

open class Contact(
    var label: String = "",
    var level: Int = 0,
    var owner: PersonProfile? = null
)
    : RealmObject() {

    enum class ContactType(val value: Int) {
        PERSON(1), COMPANY(2);

        companion object
    }
}
