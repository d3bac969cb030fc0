package app.di.factories

import android.content.Context
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.eventparticipant.HiddenParticipantBinder
import app.eventparticipant.PublicParticipantBinder
import app.feed.model.ActionLogSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.domain.onAir.EventId
import app.image.glide.ContextHolder as ImageLoader

/**
 * Disposes its subscriptions through AutoDisposeDelegate.
 */
class EventParticipantsController(
    val publicParticipantBinder: PublicParticipantBinder,
    val hiddenParticipantBinder: HiddenParticipantBinder,
    val context: Context,
    val actions: ParticipantActions,
    val actionLogger: ActionLogger,
    val rxImageLoader: ImageLoader,
) : AutoDisposable by AutoDisposeDelegate() {

    data class EventDetailActionId(
        val actionId: ActionId,
        val source: ActionLogSource = ActionLogSource.FeedActionLogSource,
    )

    /**
     * Invoked when a participant item is clicked.
     */
    interface ParticipantActions {
        /**
         * A null actionId means the click carries no action to log or forward.
         */
        fun perform(eventId: EventId, actionId: EventDetailActionId?)
    }
}
