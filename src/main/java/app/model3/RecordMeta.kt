/*
 * Realm record keyed by label that stores one Long version number.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RecordMeta : RealmObject() {

    @PrimaryKey
    var label: String = ""

    var version: Long = 0
}
