/*
 * Streams an event's details as Option and offers writes for liked and remind flags and for
 * caching a JSON snapshot.
 */
package app.requirement.company

import app.requirement.Event
import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import net.dorviria.domain.onAir.EventId

interface EventRepository {
    fun observeDetail(eventId: EventId): io.reactivex.rxjava3.core.Flowable<Option<Event>>
    fun setLiked(eventId: EventId, isLiked: Boolean)
    fun setWillRemind(eventId: EventId, willRemind: Boolean)
    fun cacheSnapshot(json: JsonNode)

}
