package app.model2

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Schedule : RealmObject() {
    @PrimaryKey
    open var id: Long = 0

    /**
     * Each Slot list is paired with an Int field stored separately, and nothing here keeps the two
     * in step.
     */
    open var items = RealmList<Slot>()
    open var size: Int = 0

    open var tags = RealmList<Slot>()
    open var count: Int = 0

    open var extras = RealmList<Slot>()
    open var limit: Int = 0

    open var isDeleted: Boolean = false

    open var isEnabled: Boolean = false
    open var isVisible: Boolean = false
    open var isLocked: Boolean = false
}
