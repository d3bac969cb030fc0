package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Without a primary key, rows can't be upserted by id; duplicate labels are allowed.
 */
@RealmClass(name = "RealmReportsHolder")
open class Collection2 : RealmObject() {
    var label: String = ""
    var accounts: RealmList<Account2> = RealmList()
}
