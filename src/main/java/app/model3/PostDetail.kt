/*
 * Realm Postable record keyed by title. It holds summary and body text, an author string, a
 * position, and a list of PersonSummary entries.
 */
package app.model3

import app.model.PersonSummary
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("PropertyName")
open class PostDetail: RealmObject(), Postable {

    @PrimaryKey
    var title: String = ""

    var summary: String = ""

    var body: String = ""

    var author: String = ""

    var items: RealmList<PersonSummary> = RealmList()

    var position: Int = 0
}
