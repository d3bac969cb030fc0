/*
 * Realm-stored collection of EventRecord2 entries keyed by collectionId; init starts id and tag
 * empty and events as an empty list.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CollectionRecord() : RealmObject(), Postable {

    @PrimaryKey
    var collectionId: String? = null
    var events: RealmList<EventRecord2>? = null
    var collectionTag: String? = null

    init {
        this.collectionId = ""
        this.collectionTag = ""
        this.events = RealmList()
    }
}
