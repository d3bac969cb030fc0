package app.model3

import io.realm.RealmObject
import java.util.Date

open class EventRecord2() : RealmObject() {

    open var eventId: String? = null
    open var organizer: String? = null
    open var eventName: String? = null
    open var venue: String? = null
    open var startDate: Date? = null
    open var notes: String? = null

    /**
     * startDate defaults to the moment of construction, so each new record gets a fresh time.
     */
    init {
        this.eventId = ""
        this.eventName = ""
        this.venue = ""
        this.organizer = ""
        this.startDate = Date()
        this.notes = ""
    }
}
