package app.model3

import app.model.ExperienceEntry
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model; name overrides Postable, and photos defaults to an empty RealmList.
 */
open class Album(
    var name: String = "",
    var photos: RealmList<ExperienceEntry> = RealmList()
)
    : RealmObject(), Postable
