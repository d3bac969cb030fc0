package app.requirement.company

import android.content.Context
import app.feed.model.EventReminderCancelChecker
import app.requirement.Event
import app.requirement.EventParticipantLabel
import core.option.None
import core.option.Option
import core.option.Some
import eventpreview2.EventPreviewState
import eventpreview2.ShareMessage
import eventstatus.isFinished
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailViewType
import user.settings.UserSettings

/**
 * The event detail screen's state for this event (EventDetailViewModel), with the sheet in
 * [backdrop] and the screen opened as [viewType]:
 * - the web view shows the event page; sharing and the export button use Eight's page of the
 *   event when it has one, else the event page;
 * - the sheet shows every participant when it is open, the first three when it is collapsed;
 * - owners and speakers are listed first; the other participants only when the event does not
 *   hide them (then the hidden-participants message shows instead of their title);
 * - the button area: none once the event has ended; apply (with remind) when it takes an
 *   application; watch now (with like) while it is on air; like and remind before it.
 * - the first dialog: the event-ended one when opened from that notification (with the created
 *   tag), the entry dialog when opened to watch an event that is on air, none otherwise.
 * No application flag bears on the detail; [flags] is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun Event.toEventDetail(
    backdrop: EventDetailBackdropState,
    viewType: EventDetailViewType,
    flags: UserSettings,
): Option<EventDetail> {
    val shareUrl = eightEventUrl ?: url
    val listedParticipants = if (hideParticipant) emptyList() else contextInfo.participants
    val remindCancelChecker = EventReminderCancelChecker(contextInfo.asOwner, contextInfo.asSpeaker, startAt)

    val actionButton = when {
        isFinished -> null
        applicationUrl != null ->
            EventAction.EventApplication(id, contextInfo.willRemind, applicationUrl, remindCancelChecker)
        isOnAir -> EventAction.WatchNow(id, contextInfo.liked)
        else -> EventAction.LikeAndRemind(id, contextInfo.liked, contextInfo.willRemind, remindCancelChecker)
    }

    val dialog = when {
        viewType is EventDetailViewType.ShowEventEnded ->
            EventDetail.DialogState.EventEnded(viewType.createdTagName)
        viewType == EventDetailViewType.ShowNowOnAirEvent && isOnAir -> EventDetail.DialogState.DialogOpened
        else -> EventDetail.DialogState.DialogClosed
    }

    val participantTitle: Option<EventParticipantLabel> =
        Option.of(EventPreviewState.EventPreview.linkedParticipantTitleOf(this))
            .map { EventParticipantShareLabel(it) }

    return Some(
        EventDetail(
            eventId = id,
            url = url,
            backdropState = backdrop,
            infoViewState = when (backdrop) {
                EventDetailBackdropState.COLLAPSED,
                EventDetailBackdropState.SETTLING_COLLAPSED -> ParticipantScope.PART
                else -> ParticipantScope.ALL
            },
            eventInfo = EventDetail.EventInfo(
                startAt = startAt,
                endAt = endAt,
                title = title,
                description = description,
                isSponsored = isSponsored,
                participatedEightUsersTitle =
                    if (listedParticipants.isEmpty()) None else Some(EventDetail.ParticipantsTitleType),
                hiddenParticipantsMessage =
                    if (hideParticipant) Some(EventDetail.HiddenMessageType) else None,
            ),
            participants = contextInfo.ownerAndSpeakerParticipants + listedParticipants,
            buttonArea = if (actionButton == null) {
                ActionArea.EmptyActionArea
            } else {
                ActionArea.ActionAndShare(actionButton, EventDetailShareButton(shareUrl))
            },
            showDialog = dialog,
            eventDetailExportButton = EventDetailExportButton(shareUrl),
            participantTitle = participantTitle,
            requirement = requirementCompany?.let { RequirementCompanyInfo(it) },
        )
    )
}

/**
 * The participant title: the same summary of who takes part (or liked it, before it ended) as the
 * event's preview in the feed.
 */
private class EventParticipantShareLabel(private val message: ShareMessage) : EventParticipantLabel {
    override fun isEmpty(): Boolean = false

    override fun toText(context: Context): CharSequence = message.getShareText(context)
}
