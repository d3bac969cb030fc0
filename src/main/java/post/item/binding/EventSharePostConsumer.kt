package post.item.binding

import android.view.View
import app.di.factories.EventParticipantsController
import app.post.item.FeedItem
import app.post.view.EventPreviewHolder
import core.option.Option
import eventpreview2.EventPreviewState
import net.eightapp.R

class EventSharePostConsumer(val viewHolder: EventPreviewHolder,
                             val binder: EventSharePostBinder,
                             val postItem: FeedItem.EventItem,
                             val actionIds: EventSharePostBinder.ActionIds
) : io.reactivex.rxjava3.functions.Consumer<EventPreviewState> {
    /**
     * Every branch sets all three areas, so a recycled view never keeps a stale state.
     */
    override fun accept(s: EventPreviewState) {
        when (s) {
            EventPreviewState.Loading -> {
                viewHolder.eventPreviewArea.visibility = View.GONE
                viewHolder.eventFetchFailedArea.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE

                // Clearing the title also refreshes the bottom border, which depends on the title
                // being visible.
                binder.setFixedParticipantTitle(viewHolder, "", postItem)
                // Inactive posts get a 20 margin because they have no bottom border.
                binder.setBottomMargin(viewHolder, if (postItem.isActive) 0 else 20)
            }

            EventPreviewState.Deleted -> {
                viewHolder.eventPreviewArea.visibility = View.GONE
                viewHolder.eventFetchFailedArea.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.fetchFailedMessage.text = viewHolder.view.context.getString(R.string.on_air_event_post_share_deleted)

                binder.setFixedParticipantTitle(viewHolder, "", postItem)
                binder.setBottomMargin(viewHolder, if (postItem.isActive) 0 else 20)
            }

            EventPreviewState.NetworkError2 -> {
                viewHolder.eventPreviewArea.visibility = View.GONE
                viewHolder.eventFetchFailedArea.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.fetchFailedMessage.text = viewHolder.view.context.getString(R.string.on_air_event_post_share_fetch_failed)

                binder.setFixedParticipantTitle(viewHolder, "", postItem)
                binder.setBottomMargin(viewHolder, if (postItem.isActive) 0 else 20)
            }

            is EventPreviewState.EventPreview -> {
                viewHolder.eventPreviewArea.visibility = View.VISIBLE
                viewHolder.eventFetchFailedArea.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE

                // A null title hides the title view, so the border check sees it as gone.
                binder.setFixedParticipantTitle(viewHolder, s.linkedParticipantTitle?.getShareText(viewHolder.view.context), postItem)

                val eventPreviewBinder = binder.eventPreviewBinder
                val previewItem = s.previewItem
                val eventDetailActionId = actionIds.tapEventPreview?.let { EventParticipantsController.EventDetailActionId(it) }
                eventPreviewBinder.bindEventPreview(viewHolder, previewItem, eventDetailActionId)

                val eventLikeBinder = binder.postItemEventLikeBinder
                // A missing like action id becomes an empty Option rather than null.
                eventLikeBinder.bindLikeButton(viewHolder, s, Option.fromNullable(actionIds.tapLikeButton))

                // A shown participant title also removes the margin, as the border may now be
                // visible.
                binder.setBottomMargin(viewHolder, if (postItem.isActive || s.linkedParticipantTitle != null) 0 else 20)
            }
        }
    }
}
