/*
 * Realm object without a primary key, used as LinkedCompanyNews options; it carries a nullable
 * title and a list of Reference2 entries.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject

@Suppress("PropertyName")
open class Profile2: RealmObject() {

    var title: String? = null
    var name: String = ""
    var items: RealmList<Reference2> = RealmList()

    var summary: String = ""

}
