/*
 * Holds what an event preview shows: the event's id, start and end times and title, plus content
 * chosen from the event.
 */
package eventpreview

import app.card.participantEntries
import app.feed.model.EventPersonEntry
import app.requirement.Event
import net.dorviria.domain.onAir.EventId
import java.util.Date

data class EventPreviewItem(
    val eventId: EventId,
    val startAt: Date,
    val endAt: Date,
    val title: String,
    val content: EventPreviewContent
){
    constructor(e: Event) : this(e.id, e.startAt, e.endAt, e.title, contentOf(e))

    sealed class EventPreviewContent {
        data class OgpImage(val imageUrl: String) : EventPreviewContent()
        data class Participants(val participants: List<EventPersonEntry>) : EventPreviewContent()
    }

    companion object {
        /**
         * Zero or one participant entries give OgpImage with the event's imageUrl, and two or more
         * give the participant list. It is kept in the companion so the secondary constructor can
         * call it before the instance exists.
         */
        private fun contentOf(e: Event): EventPreviewContent = e.participantEntries(true).let { participants ->
            if (participants.size <= 1) EventPreviewContent.OgpImage(e.imageUrl)
            else EventPreviewContent.Participants(participants)
        }
    }
}
