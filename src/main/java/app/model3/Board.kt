/*
 * Realm object that groups an ordered list of Attachment sections under a nullable name and a
 * description.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject

open class Board(
    var name: String? = null,
    var description: String = "",
    var sections: RealmList<Attachment> = RealmList()
)
    : RealmObject()
