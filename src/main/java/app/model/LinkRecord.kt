package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField

/**
 * kind is a plain Int and target may be null.
 */
open class LinkRecord : RealmObject() {

    @RealmField(name = "contact")
    var target: CardRecord? = null
    @RealmField(name = "order")
    var kind: Int = 0
}
