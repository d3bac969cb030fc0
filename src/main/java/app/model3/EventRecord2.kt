/*
 * Realm-stored event without a primary key; init sets the text fields empty and startDate to the
 * moment the object is constructed, so none of them starts null.
 */
package app.model3

import io.realm.RealmObject
import java.util.Date

open class EventRecord2() : RealmObject() {

    var eventId: String? = null
    var organizer: String? = null
    var eventName: String? = null
    var venue: String? = null
    var startDate: Date? = null
    var notes: String? = null

    init {
        this.eventId = ""
        this.eventName = ""
        this.venue = ""
        this.organizer = ""
        this.startDate = Date()
        this.notes = ""
    }
}
