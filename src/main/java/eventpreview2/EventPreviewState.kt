/*
 * Models an event preview as loading, network error, deleted, or a loaded preview built from an
 * Event. The secondary constructor derives the share message and the like action from the event's
 * finished flag and its context info.
 */
package eventpreview2

import app.requirement.Event
import app.requirement.EventContextInfo
import eventpreview.EventPreviewItem
import eventstatus.isFinished
import net.dorviria.domain.onAir.EventId

sealed class EventPreviewState {
    object Loading : EventPreviewState()
    object NetworkError : EventPreviewState()
    object Deleted : EventPreviewState()
    data class EventPreview(
        val eventId: EventId,
        val previewItem: EventPreviewItem,
        val linkedParticipantTitle: ShareMessage?,
        val likeActionStatus: LikeActionStatus
    ) : EventPreviewState() {
        constructor(e: Event) : this(
            eventId = e.id,
            previewItem = EventPreviewItem(e),
            linkedParticipantTitle = linkedParticipantTitleOf(e),
            likeActionStatus = LikeActionStatus.likeActionStatusOf(e)
        )

        enum class LikeActionStatus {
            LIKE, DELETE_LIKE, NONE;

            companion object {
                /**
                 * Finished takes precedence over liked: a finished, liked event yields NONE, an
                 * open liked one yields DELETE_LIKE, and an open unliked one yields LIKE.
                 */
                fun likeActionStatusOf(e: Event): LikeActionStatus = when {
                    e.isFinished -> NONE
                    e.contextInfo.liked -> DELETE_LIKE
                    else -> LIKE
                }
            }
        }

        companion object {
            fun linkedParticipantTitleOf(e: Event): ShareMessage? {
                val finished = e.isFinished
                val contextInfo: EventContextInfo = e.contextInfo
                val participantCount: Int = contextInfo.participantCount
                // Branch order matters. With participantCount 3 and at least one linked
                // participant, the message names the first linked participant with count 2, the
                // people beyond that name. With 3 and no linked participants it is
                // ParticipantCount(3). With 0 it is null regardless of linked participants.
                return when {
                    participantCount == 0 -> null
                    participantCount == 1 && contextInfo.linkedParticipantCount > 0 -> ShareMessage.OneParticipant(
                        finished,
                        contextInfo.linkedParticipants.first().profile.name
                    )
                    contextInfo.linkedParticipantCount > 0 -> ShareMessage.ParticipantNameAndCount(
                        finished,
                        contextInfo.linkedParticipants.first().profile.name,
                        contextInfo.participantCount - 1
                    )
                    else -> ShareMessage.ParticipantCount(
                        finished,
                        participantCount
                    )
                }
            }
        }
    }
}
