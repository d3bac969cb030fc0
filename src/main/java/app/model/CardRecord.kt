package app.model

import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.RealmField

/**
 * date defaults to the epoch instead of null, so the field is never null.
 */
open class CardRecord : RealmObject() {

    var title: String = ""
    @RealmField(name = "zenviRio")
    var owner: PersonProfile? = null
    var sender: PersonProfile? = null
    var date: Date = Date(0L)
}
