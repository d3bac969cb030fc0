package mapper

import app.model2.Reminder
import app.model2.Schedule
import app.requirement.Event
import app.requirement.EventContextInfo
import core.option.toOption
import net.dorviria.domain.onAir.EventId

/**
 * The stored event (table RealmEvent) as the event screens show it. The stored fields are, in
 * order: label = title, subject = image URL, reference = viewing URL, timezone = privacy policy
 * text, startedAt / endedAt = the time it runs, schedule = the viewer's context.
 */
fun Reminder.toEvent(): Event = Event(
    id = EventId(id),
    title = label,
    imageUrl = subject,
    viewingUrl = reference,
    privacyPolicy = timezone.toOption(),
    startAt = startedAt,
    endAt = endedAt,
    contextInfo = schedule.toContextInfo(),
)

/**
 * The viewer's context (table RealmEventContextInfo): tags = linked participants, count = their
 * number, limit = all participants' number. The liked flag is read where
 * onair.RealmOnAirRepository.setLiked writes it (isDeleted). A missing context reads as not liked
 * and without participants.
 */
private fun Schedule?.toContextInfo(): EventContextInfo =
    if (this == null) {
        EventContextInfo(liked = false, participantCount = 0, linkedParticipantCount = 0, linkedParticipants = emptyList())
    } else {
        EventContextInfo(
            liked = isDeleted,
            participantCount = limit,
            linkedParticipantCount = count,
            linkedParticipants = tags.map {
                EventContextInfo.Participant(EventContextInfo.Participant.Profile(it.linkedEntry?.displayName.orEmpty()))
            },
        )
    }
