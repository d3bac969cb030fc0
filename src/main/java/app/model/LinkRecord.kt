/*
 * Realm object pointing to an optional CardRecord, tagged with an integer kind.
 */
package app.model

import io.realm.RealmObject

open class LinkRecord : RealmObject() {

    var target: CardRecord? = null
    var kind: Int = 0
}
