/*
 * Realm-persisted schedule keyed by id, holding three lists of slots, each beside its own Int
 * field, plus deleted, enabled, visible and locked flags.
 */
package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Schedule : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var items = RealmList<Slot>()
    var size: Int = 0

    var tags = RealmList<Slot>()
    var count: Int = 0

    var extras = RealmList<Slot>()
    var limit: Int = 0

    var isDeleted: Boolean = false

    var isEnabled: Boolean = false
    var isVisible: Boolean = false
    var isLocked: Boolean = false
}
