package app.model3

import app.model.PersonProfile
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/**
 * Realm model; every field has a default so Realm can create it without arguments.
 */
open class Target2(
    @PrimaryKey
    var label: String = "",
    var startValue: Long = 0,
    var endValue: Long = 0,
    var owner: PersonProfile? = null
) : RealmObject() {

    /** The posts whose tags list holds this like; queries reach them as "posts". */
    @LinkingObjects("tags")
    val posts: RealmResults<FeedPost>? = null
}
