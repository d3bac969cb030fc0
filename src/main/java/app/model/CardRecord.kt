/*
 * Realm object holding a title, two optional PersonProfile links and a date.
 */
package app.model

import io.realm.RealmObject
import java.util.Date

open class CardRecord : RealmObject() {

    var title: String = ""
    var owner: PersonProfile? = null
    var sender: PersonProfile? = null
    var date: Date = Date(0L)
}
