/*
 * Realm-stored record keyed by sectionId, holding Article entries in a list that init starts
 * empty.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SectionRecord() : RealmObject(), Postable {

    @PrimaryKey
    var sectionId: String? = null
    var sections: RealmList<Article>? = null

    init {
        this.sectionId = ""
        this.sections = RealmList()
    }
}
