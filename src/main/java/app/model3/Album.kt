/*
 * Realm-stored album, keyed by a unique name, that holds an ordered list of ExperienceEntry photos
 * and counts as Postable.
 */
package app.model3

import app.model.ExperienceEntry
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Album(
    @PrimaryKey
    var name: String = "",
    var photos: RealmList<ExperienceEntry> = RealmList()
)
    : RealmObject(), Postable
