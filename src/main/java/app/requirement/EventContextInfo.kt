package app.requirement

import app.feed.model.EventPersonEntry

/**
 * The viewer's side of an event: whether they liked it, how many take part, and the participants
 * linked to the viewer (linkedParticipantCount may exceed the participants listed).
 */
data class EventContextInfo(
    val liked: Boolean,
    val participantCount: Int,
    val linkedParticipantCount: Int,
    val linkedParticipants: List<Participant>,
    /** The owners and speakers listed with the event (role icons), then the listed participants. */
    val ownerAndSpeakerParticipants: List<EventPersonEntry> = emptyList(),
    val participants: List<EventPersonEntry> = emptyList(),
    /** The viewer is reminded before the event starts; owners and speakers cannot cancel it. */
    val willRemind: Boolean = false,
    val asOwner: Boolean = false,
    val asSpeaker: Boolean = false,
) {
    data class Participant(val profile: Profile) {
        data class Profile(val name: String)
    }
}
