package app.model3

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Embedded object without a primary key; it is reachable only through the lists that hold it.
 */
@Suppress("PropertyName")
open class Profile2: RealmObject() {

    open var title: String? = null
    open var name: String = ""
    open var items: RealmList<Reference2> = RealmList()

    open var summary: String = ""

}
