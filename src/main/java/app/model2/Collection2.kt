package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * One stored list of event reports of a career tab, under an id made of the tab kind and the list's
 * origin ("welriNor_<tab>_<origin>"); the primary key lets each sync replace the list in place.
 */
@RealmClass(name = "RealmReportsHolder")
open class Collection2 : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var people: RealmList<Account2> = RealmList()
}
