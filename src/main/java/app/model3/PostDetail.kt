package app.model3

import app.model.PersonSummary
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The primary key is title, not postId, so two details with the same title overwrite each other.
 */
@Suppress("PropertyName")
open class PostDetail: RealmObject(), Postable {

    @PrimaryKey
    open var title: String = ""

    open var summary: String = ""

    open var body: String = ""

    open var author: String = ""

    open var items: RealmList<PersonSummary> = RealmList()

    open var position: Int = 0
}
