/*
 * Realm-persisted entry keyed by id, with text fields, start and end dates, status flags, optional
 * locale, timezone and source, and optional schedule and sync-record links.
 */
package app.model2

import app.realm.CachedSyncRecord
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Reminder : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var label: String = ""

    var note: String = ""
    var colour: String = ""

    var code: String = ""

    var reference: String = ""
    var subject: String = ""

    /**
     * An unset date holds the epoch, Date(0), rather than null.
     */
    var startedAt: Date = Date(0)
    var endedAt: Date = Date(0)

    var archived: Boolean = false
    var completed: Boolean = false

    var locale: String? = null
    var timezone: String? = null

    var schedule: Schedule? = null
    var enabled: Boolean = false

    var extras: CachedSyncRecord? = null

    var source: String? = null
}
