package app.card

import app.feed.model.EventPersonEntry
import app.requirement.Event

/**
 * The event's people as one list: with withOwnersAndSpeakers the owners and speakers come first,
 * then the listed participants unless the event hides them (as its detail does, EventDetailMapping);
 * a person listed in both shows once (hidden entries all share one identity and are kept as they come).
 */
fun Event.participantEntries(withOwnersAndSpeakers: Boolean): List<EventPersonEntry> {
    val participants = if (hideParticipant) emptyList() else contextInfo.participants
    val listed = if (withOwnersAndSpeakers) {
        contextInfo.ownerAndSpeakerParticipants + participants
    } else {
        participants
    }
    val seen = HashSet<Any>()
    return listed.filter { it is EventPersonEntry.HiddenEventPerson || seen.add(it.id) }
}
