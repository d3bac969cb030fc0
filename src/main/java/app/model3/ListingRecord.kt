/*
 * Realm-stored listing keyed by listingId with an ordered list of SkillGroup items; init starts
 * the id empty and the list empty.
 */
package app.model3

import app.model.SkillGroup
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ListingRecord() : RealmObject(), Postable {

    @PrimaryKey
    var listingId: String? = null
    var items: RealmList<SkillGroup>? = null
    var position: Int = 0

    init {
        this.listingId = ""
        this.items = RealmList()
    }
}
