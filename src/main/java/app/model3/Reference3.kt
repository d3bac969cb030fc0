package app.model3

import io.realm.RealmObject

/**
 * Realm model; name overrides Postable, and parent is nullable, null when unset.
 */
open class Reference3(
    var name: String = "",
    var parent: FeedPost? = null
)
    : RealmObject(), Postable
