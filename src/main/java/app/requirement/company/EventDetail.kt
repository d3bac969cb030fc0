/*
 * Immutable snapshot of all the event detail view shows. EventDetailViewModel builds a fresh
 * instance for each combined event and backdrop emission instead of mutating one.
 */
package app.requirement.company

import app.feed.model.EventPersonEntry
import app.requirement.EventParticipantLabel
import core.option.Option
import java.util.Date
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.detail.EventDetailBackdropState

data class EventDetail(
    val eventId: EventId,
    val url: String,
    val backdropState: EventDetailBackdropState,
    val infoViewState: ParticipantScope,
    val eventInfo: EventInfo,
    val participants: List<EventPersonEntry>,
    val buttonArea: ActionArea,
    val showDialog: DialogState,
    val eventDetailExportButton: EventDetailExportButton,
    val participantTitle: Option<EventParticipantLabel>,
    val requirement: RequirementCompanyInfo?,
) {
    /**
     * The two Option fields hold data-less marker objects, so being Some or None is the whole
     * signal.
     */
    data class EventInfo(
        val startAt: Date,
        val endAt: Date,
        val title: String,
        val description: String,
        val isSponsored: Boolean,
        val participatedEightUsersTitle: Option<ParticipantsTitleType>,
        val hiddenParticipantsMessage: Option<HiddenMessageType>
    )

    object HiddenMessageType

    object ParticipantsTitleType

    /**
     * Two data-less states plus EventEnded, whose createdTagName may be null.
     */
    sealed class DialogState {
        object DialogOpened : DialogState()
        object DialogClosed : DialogState()
        data class EventEnded(val createdTagName: String?) : DialogState()
    }
}
