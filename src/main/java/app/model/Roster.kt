/*
 * Realm record keyed by a unique name, with an optional note and FeedPost entries.
 */
package app.model

import app.model3.FeedPost
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Roster(

    @PrimaryKey
    open var name: String = "",

    open var note: String? = null,

    open var entries: RealmList<FeedPost> = RealmList()
) : RealmObject()
