package model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The container of my company connections; one record, id "MY_CONNECTION", holds them in the
 * order the server listed them.
 */
open class CompanyConnectionGroup(
    @PrimaryKey
    open var id: String = "",
    open var items: RealmList<CompanyConnection> = RealmList(),
) : RealmObject()
