package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * id is the primary key, so group ids must be unique.
 */
open class ItemGroup2(
    @PrimaryKey
    open var id: String = "",
    open var count: Int = 0,
    open var items: RealmList<PersonShareRecord> = RealmList()
) : RealmObject()
