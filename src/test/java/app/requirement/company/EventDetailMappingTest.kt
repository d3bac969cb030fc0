/*
 * Builds stored Event values around the current clock and maps them with toEventDetail. It checks
 * the button area, dialog state and participant scope for on-air, ended and upcoming events, and
 * for events with hidden participants. Start and end times sit one or two hours from
 * System.currentTimeMillis. Whether an event counts as upcoming, running or ended therefore
 * depends on the clock at run time, with at least an hour of margin.
 */
package app.requirement.company

import app.feed.model.EventPersonEntry
import app.requirement.Event
import app.requirement.EventContextInfo
import core.option.None
import core.option.Some
import java.util.Date
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailBackdropState
import net.dorviria.domain.onAir.detail.EventDetailViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import user.settings.UserSettings

/** The event detail screen's state from a stored event (Event.toEventDetail). */
class EventDetailMappingTest {

    /**
     * The UserSettings proxy throws on any call, so these cases pass only if toEventDetail never
     * consults the settings for them.
     */
    private val flags = java.lang.reflect.Proxy.newProxyInstance(
        UserSettings::class.java.classLoader, arrayOf(UserSettings::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as UserSettings

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private val hour = 3_600_000L

    /**
     * Only the fields the tests vary are parameters. liked and willRemind are fixed at true, and
     * each participant list holds one hidden person.
     */
    private fun event(
        startAt: Date,
        endAt: Date,
        isOnAir: Boolean = false,
        applicationUrl: String? = null,
        hideParticipant: Boolean = false,
    ) = Event(
        id = EventId(7),
        title = "title",
        imageUrl = "",
        viewingUrl = "",
        privacyPolicy = None,
        startAt = startAt,
        endAt = endAt,
        contextInfo = EventContextInfo(
            liked = true,
            participantCount = 2,
            linkedParticipantCount = 0,
            linkedParticipants = emptyList(),
            ownerAndSpeakerParticipants = listOf(EventPersonEntry.HiddenEventPerson),
            participants = listOf(EventPersonEntry.HiddenEventPerson),
            willRemind = true,
        ),
        url = "https://example.com/event",
        eightEventUrl = "https://example.com/eight/event",
        applicationUrl = applicationUrl,
        hideParticipant = hideParticipant,
        isOnAir = isOnAir,
    )

    /**
     * getOrThrow ends the test with the mapping's own exception when mapping fails, rather than
     * with a wrong-state assertion.
     */
    private fun Event.detail(
        viewType: EventDetailViewType = EventDetailViewType.Default,
        backdrop: EventDetailBackdropState = EventDetailBackdropState.COLLAPSED,
    ) = toEventDetail(backdrop, viewType, flags).getOrThrow()

    @Test
    fun onAirEventOpenedToWatch_showsWatchNowAndTheEntryDialog() {
        val now = System.currentTimeMillis()
        // Started an hour ago, ends in an hour, and is flagged on air.
        val detail = event(Date(now - hour), Date(now + hour), isOnAir = true)
            .detail(EventDetailViewType.ShowNowOnAirEvent)

        val area = detail.buttonArea as ActionArea.ActionAndShare
        assertEquals(EventAction.WatchNow(EventId(7), true), area.actionButton)
        // Sharing uses eightEventUrl, while detail.url below keeps the event's url.
        assertEquals("https://example.com/eight/event", area.shareButton.shareUrl)
        assertEquals(EventDetail.DialogState.DialogOpened, detail.showDialog)
        // A running event opened to watch shows the PART scope, whereas the ended case below shows
        // ALL.
        assertEquals(ParticipantScope.PART, detail.infoViewState)
        assertEquals("https://example.com/event", detail.url)
    }

    @Test
    fun endedEvent_hasNoButtonsAndShowsTheEndedDialogWithTheTag() {
        val now = System.currentTimeMillis()
        // Ended an hour ago, and even with an applicationUrl set, no buttons are shown.
        val detail = event(Date(now - 2 * hour), Date(now - hour), applicationUrl = "https://example.com/apply")
            .detail(EventDetailViewType.ShowEventEnded("tag"), EventDetailBackdropState.EXPANDED)

        assertEquals(ActionArea.EmptyActionArea, detail.buttonArea)
        assertEquals(EventDetail.DialogState.EventEnded("tag"), detail.showDialog)
        assertEquals(ParticipantScope.ALL, detail.infoViewState)
    }

    @Test
    fun upcomingEvent_appliesWhenItTakesApplicationsElseLikesAndReminds() {
        val now = System.currentTimeMillis()
        // Starts in an hour, so with an applicationUrl the action is an application, and the
        // Default view type keeps the dialog closed.
        val apply = event(Date(now + hour), Date(now + 2 * hour), applicationUrl = "https://example.com/apply").detail()
        assertTrue((apply.buttonArea as ActionArea.ActionAndShare).actionButton is EventAction.EventApplication)
        assertEquals(EventDetail.DialogState.DialogClosed, apply.showDialog)

        // Without an applicationUrl the action is LikeAndRemind, carrying the context info's liked
        // and willRemind, which are both true here.
        val remind = event(Date(now + hour), Date(now + 2 * hour)).detail()
        val action = (remind.buttonArea as ActionArea.ActionAndShare).actionButton as EventAction.LikeAndRemind
        assertTrue(action.liked && action.willRemind)
    }

    @Test
    fun hiddenParticipants_listOnlyOwnersAndSpeakers() {
        val now = System.currentTimeMillis()
        // hideParticipant is set, so of the one owner-or-speaker entry and the one participant
        // entry, only one remains. A hidden-participants message appears, and the users title is
        // left out.
        val detail = event(Date(now + hour), Date(now + 2 * hour), hideParticipant = true).detail()

        assertEquals(1, detail.participants.size)
        assertTrue(detail.eventInfo.hiddenParticipantsMessage is Some)
        assertEquals(None, detail.eventInfo.participatedEightUsersTitle)
    }
}
