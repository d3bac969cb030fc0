package app.di.factories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.post.view.EventPreviewHolder
import eventpreview.EventPreviewItem
import post.item.binding.bindEventPreview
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

    /**
     * Binds an event's preview into [view], an event preview part (the event share composer's
     * event area): the same preview as an event share post in the feed, tap logging nothing.
     */
    fun bind(view: View, item: EventPreviewItem) {
        bindEventPreview(EventPreviewHolder(view as FrameLayout), item, null)
    }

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
