/*
 * Postable Realm object, keyed by a unique name, with an optional FeedPost parent link.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Reference3(
    @PrimaryKey
    var name: String = "",
    var parent: FeedPost? = null
)
    : RealmObject(), Postable
