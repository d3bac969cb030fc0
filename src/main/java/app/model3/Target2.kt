package app.model3

import app.model.PersonProfile
import io.realm.RealmObject

/**
 * Realm model; every field has a default so Realm can create it without arguments.
 */
open class Target2(
    var label: String = "",
    var startValue: Long = 0,
    var endValue: Long = 0,
    var owner: PersonProfile? = null
) : RealmObject()
