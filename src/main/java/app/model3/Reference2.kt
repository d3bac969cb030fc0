/*
 * Realm object without a primary key, held in Profile2.items. It stores link text and an image
 * url, and createdAt defaults to the moment of construction.
 */
package app.model3

import io.realm.RealmObject
import java.util.Date

@Suppress("PropertyName")
open class Reference2 : RealmObject() {
    var title: String = ""
    var url: String = ""
    var description: String = ""
    var imageUrl: String = ""

    var createdAt: Date = Date()

}
