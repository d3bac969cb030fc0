package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One stored group of events of a career tab (on air or picked up), under an id made of the tab kind
 * and the status ("welriNor_<tab>_<status>"); the primary key lets each sync replace the group.
 */
open class Group2 : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var reports: RealmList<Reminder> = RealmList()
}
