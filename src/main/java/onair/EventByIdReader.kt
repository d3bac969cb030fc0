/*
 * Reads one event by id for readQuery: the first matching Reminder mapped with toEvent, or an
 * empty Option when none exists.
 */
package onair

import app.model5.RealmQueries
import app.requirement.Event
import io.realm.Realm
import mapper.toEvent
import net.dorviria.domain.onAir.EventId
import core.option.Option
import core.option.toOption

class EventByIdReader(val eventId: EventId) : (RealmQueries, Realm) -> Option<Event> {
    override fun invoke(query: RealmQueries, realm: Realm): Option<Event> {
        val reminder = RealmOnAirRepository.queryEventById(realm, eventId).firstOrNull()
        return (reminder?.toEvent()).toOption()
    }
}
