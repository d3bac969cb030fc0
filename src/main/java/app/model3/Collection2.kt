/*
 * Postable Realm object, keyed by a unique name, that holds an ordered list of Tag objects.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import io.realm.annotations.PrimaryKey

/**
 * Realm stores this class under the table name given here rather than Collection2, so queries and
 * schema see that name.
 */
@RealmClass(name = "RealmRecommendedFenraBexDetail")
open class Collection2(
    @PrimaryKey
    var name: String = "",
    var tags: RealmList<Tag> = RealmList()
)
    : RealmObject(), Postable
