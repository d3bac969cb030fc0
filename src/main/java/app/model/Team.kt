/*
 * Keys a Realm record by string id, linking a list of PersonProfile members with a stored count.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Team(

    @PrimaryKey
    open var id: String = "",

    open var count: Int = 0,

    open var members: RealmList<PersonProfile> = RealmList()
) : RealmObject()
