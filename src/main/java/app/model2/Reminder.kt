package app.model2

import app.realm.CachedSyncRecord
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm model classes must be open and keep default values so Realm can create instances without
 * arguments.
 */
open class Reminder : RealmObject() {

    @PrimaryKey
    open var id: Long = 0

    open var label: String = ""

    open var note: String = ""
    open var colour: String = ""

    open var code: String = ""

    open var reference: String = ""
    open var subject: String = ""

    /**
     * Both dates default to the epoch (time 0), so an unset start or end reads as that instant,
     * not as null.
     */
    open var startedAt: Date = Date(0)
    open var endedAt: Date = Date(0)

    open var archived: Boolean = false
    open var completed: Boolean = false

    open var locale: String? = null
    open var timezone: String? = null

    open var schedule: Schedule? = null
    open var enabled: Boolean = false

    open var extras: CachedSyncRecord? = null

    open var source: String? = null
}
