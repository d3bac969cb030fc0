package app.requirement

/**
 * The viewer's side of an event: whether they liked it, how many take part, and the participants
 * linked to the viewer (linkedParticipantCount may exceed the participants listed).
 */
data class EventContextInfo(
    val liked: Boolean,
    val participantCount: Int,
    val linkedParticipantCount: Int,
    val linkedParticipants: List<Participant>,
) {
    data class Participant(val profile: Profile) {
        data class Profile(val name: String)
    }
}
