package mapper

import app.model2.Reminder
import app.feed.model.EventPersonEntry
import app.feed.model.OnAirIcon
import app.model2.Schedule
import app.model2.Slot
import app.requirement.Event
import app.requirement.EventContextInfo
import app.realm.CachedSyncRecord
import app.requirement.Company
import app.requirement.RequirementCompany
import net.dorviria.domain.company.CompanyId
import core.option.toOption
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.user.UserIcon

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
    // The remaining stored fields, in the table's order: note = description, colour = Eight's event
    // page, code = the event page, archived = participants hidden, completed = on air, enabled =
    // sponsored, extras = the requirement company, source = the application URL.
    description = note,
    url = code,
    eightEventUrl = colour.ifEmpty { null },
    applicationUrl = source?.ifEmpty { null },
    hideParticipant = archived,
    isOnAir = completed,
    isSponsored = enabled,
    requirementCompany = extras?.toRequirementCompany(),
)

/**
 * The stored requirement company (table RealmRequirementCompany, fields in order): localId = id,
 * ownerId = company name, name = logo URL, type = requirement title, expiresAt = requirement count.
 */
internal fun CachedSyncRecord.toRequirementCompany(): RequirementCompany {
    val companyId = CompanyId(localId.toString())
    return RequirementCompany(
        id = companyId,
        company = Company(companyId, ownerId, name.ifEmpty { null }),
        requirementTitle = type,
        requirementCount = expiresAt,
    )
}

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
                EventContextInfo.Participant(EventContextInfo.Participant.Profile(it.linkedEntry?.uuid.orEmpty()))
            },
            ownerAndSpeakerParticipants = items.map { it.toPersonEntry(ownerOrSpeaker = true) },
            participants = extras.map { it.toPersonEntry(ownerOrSpeaker = false) },
            // Written by onair.RealmOnAirRepository.setWillRemind; isVisible / isLocked = asOwner / asSpeaker.
            willRemind = isEnabled,
            asOwner = isVisible,
            asSpeaker = isLocked,
        )
    }

/**
 * One stored participant (table RealmEventParticipant). A row without a person is a participant who
 * hides themselves. In the owner-and-speaker list, enabled marks the owner and selected a speaker
 * (the two role badges of OnAirIcon); listed participants carry the plain participant icon.
 * The person's name is uuid, the company name lastName, the icon URL timezone (as FeedItemMapper reads them).
 */
private fun Slot.toPersonEntry(ownerOrSpeaker: Boolean): EventPersonEntry {
    val person = linkedEntry ?: return EventPersonEntry.HiddenEventPerson
    val userIcon = if (person.timezone.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.timezone)
    return EventPersonEntry.Public(
        personId = person.getPersonId(),
        personKind = person.kindEnum,
        icon = when {
            ownerOrSpeaker && enabled -> OnAirIcon.Owner(userIcon)
            ownerOrSpeaker && selected -> OnAirIcon.Speaker(userIcon)
            else -> OnAirIcon.Participant(userIcon)
        },
        name = person.uuid,
        companyName = person.lastName,
    )
}
