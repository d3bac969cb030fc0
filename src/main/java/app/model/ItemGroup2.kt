package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * title is the primary key, so group titles must be unique.
 */
open class ItemGroup2(
    @PrimaryKey
    open var title: String = "",
    open var count: Int = 0,
    open var items: RealmList<PersonShareRecord> = RealmList()
) : RealmObject()
