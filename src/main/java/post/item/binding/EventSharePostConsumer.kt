/*
 * Renders each event preview state into an event-share holder. Loading shows only the progress
 * bar. Deleted and NetworkError show the failure area with their own message. Each of these three
 * clears the participant title and sets the bottom margin from whether the post is active. A
 * loaded preview shows the preview area, sets the linked participant title and binds the preview
 * and the like button. It does this through the two extension functions below, which run on the
 * binder's controller and action holder. In the loaded state, a linked title also drops the bottom
 * margin to zero.
 */
package post.item.binding

import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.ActionId
import app.di.factories.EventParticipantsController
import app.post.item.FeedItem
import app.post.view.EventPreviewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import core.option.Option
import core.option.toOption
import eventpreview.EventPreviewItem
import eventpreview2.EventPreviewState
import eventpreview2.EventPreviewState.EventPreview.LikeActionStatus
import net.dorviria.common.ui.onair.ParticipantListAdapter
import net.eightapp.R

class EventSharePostConsumer(val viewHolder: EventPreviewHolder,
                             val binder: EventSharePostBinder,
                             val postItem: FeedItem.EventItem,
                             val actionIds: EventSharePostBinder.ActionIds
) : io.reactivex.rxjava3.functions.Consumer<EventPreviewState> {
    /**
     * Each branch sets all three areas' visibility, so a recycled holder never keeps a previous
     * state's area.
     */
    override fun accept(s: EventPreviewState) {
        when (s) {
            EventPreviewState.Loading -> {
                viewHolder.eventPreviewArea.visibility = View.GONE
                viewHolder.eventFetchFailedArea.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE

                // An empty title is set while loading, and the border is recomputed with it.
                binder.setFixedParticipantTitle(viewHolder, "", postItem)
                // The margin is 0 for an active post and 20 otherwise; setMargins takes pixels.
                binder.setBottomMargin(viewHolder, if (postItem.isActive) 0 else 20)
            }

            // The preview area stays hidden and the failure area shows the deleted message.
            EventPreviewState.Deleted -> {
                viewHolder.eventPreviewArea.visibility = View.GONE
                viewHolder.eventFetchFailedArea.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.fetchFailedMessage.text = viewHolder.view.context.getString(R.string.on_air_event_post_share_deleted)

                binder.setFixedParticipantTitle(viewHolder, "", postItem)
                binder.setBottomMargin(viewHolder, if (postItem.isActive) 0 else 20)
            }

            // Same layout as Deleted, with the fetch-failed message instead.
            EventPreviewState.NetworkError -> {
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

                // The title is null when the preview has no linked participant title.
                binder.setFixedParticipantTitle(viewHolder, s.linkedParticipantTitle?.getShareText(viewHolder.view.context), postItem)

                val eventPreviewBinder = binder.eventPreviewBinder
                val previewItem = s.previewItem
                // Null when no preview tap id was given, so preview taps are then not logged.
                val eventDetailActionId = actionIds.tapEventPreview?.let { EventParticipantsController.EventDetailActionId(it) }
                eventPreviewBinder.bindEventPreview(viewHolder, previewItem, eventDetailActionId)

                val eventLikeBinder = binder.postItemEventLikeBinder
                // The nullable like id becomes an Option, empty when absent.
                eventLikeBinder.bindLikeButton(viewHolder, s, actionIds.tapLikeButton.toOption())

                // The margin is 0 when the post is active or a linked title is shown. For example,
                // an inactive post without a title gets 20.
                binder.setBottomMargin(viewHolder, if (postItem.isActive || s.linkedParticipantTitle != null) 0 else 20)
            }
        }
    }
}

/**
 * Shows an event preview: the date (day, start and end time) and title, then the participant
 * list when the event has two participants or more, otherwise the event's image (its frame is
 * hidden when the image fails to load). Tapping the preview logs [eventAction]'s id, when given,
 * and hands the event to [actions].
 */
internal fun EventParticipantsController.bindEventPreview(viewHolder: EventPreviewHolder, item: EventPreviewItem, eventAction: EventParticipantsController.EventDetailActionId?) {
    // One time format is used for both the start and end times.
    val timeFormat = DateFormat.getTimeFormat(context)
    // Fills the date string with the formatted start date, the start time and the end time, in
    // that order.
    viewHolder.date.text = context.getString(
        R.string.on_air_event_detail_date,
        DateFormat.getDateFormat(context).format(item.startAt),
        timeFormat.format(item.startAt),
        timeFormat.format(item.endAt)
    )
    viewHolder.title.text = item.title
    when (val content = item.content) {
        is EventPreviewItem.EventPreviewContent.Participants -> {
            // The image frame is hidden while the participant list shows.
            viewHolder.layout.visibility = View.GONE
            viewHolder.participantList.visibility = View.VISIBLE
            // The layout manager is created only once, so a rebound holder keeps its existing one.
            if (viewHolder.participantList.layoutManager == null) {
                viewHolder.participantList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Each bind builds a new adapter over this item's participants.
            viewHolder.participantList.adapter =
                ParticipantListAdapter(content.participants, publicParticipantBinder, hiddenParticipantBinder)
        }
        is EventPreviewItem.EventPreviewContent.OgpImage -> {
            viewHolder.participantList.visibility = View.GONE
            // Dropping the adapter detaches the previous participant list while the image shows.
            viewHolder.participantList.adapter = null
            viewHolder.layout.visibility = View.VISIBLE
            Glide.with(rxImageLoader.context)
                .load(content.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its normal failure handling after the
                    // frame is hidden.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        viewHolder.layout.visibility = View.GONE
                        return false
                    }

                    // Returning false lets Glide put the loaded drawable into the image view.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
                })
                .into(viewHolder.image)
        }
    }
    viewHolder.eventPart.setOnClickListener {
        eventAction?.let { actionLogger.logActionId(it.actionId.value) }
        // The action id may be null here and is passed to perform as it is.
        actions.perform(item.eventId, eventAction)
    }
}

/**
 * Shows the preview's like button: hidden when the event offers no like action (finished),
 * otherwise styled as liked or not; a tap logs [actionId], when given, and likes the event or
 * takes the like back.
 */
internal fun PostItemActionHolder.bindLikeButton(viewHolder: EventPreviewHolder, preview: EventPreviewState.EventPreview, actionId: Option<ActionId>) {
    val button = viewHolder.likeButton
    when (preview.likeActionStatus) {
        LikeActionStatus.NONE -> {
            button.visibility = View.GONE
            // The listener is cleared so a recycled button keeps no earlier like action.
            button.setOnClickListener(null)
        }
        // LIKE means the event is not liked yet: gray styling, and a tap likes it.
        LikeActionStatus.LIKE -> {
            button.visibility = View.VISIBLE
            button.setIconResource(R.drawable.icon_good)
            button.setText(R.string.on_air_event_detail_like)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.very_dark_gray))
            button.setOnClickListener {
                // Logged only when the Option holds an id.
                actionId.getOrNull()?.let { actionLogger.logActionId(it.value) }
                postItemActions.likeEvent(preview.eventId)
            }
        }
        // DELETE_LIKE means the event is already liked: blue styling, and a tap takes the like
        // back.
        LikeActionStatus.DELETE_LIKE -> {
            button.visibility = View.VISIBLE
            button.setIconResource(R.drawable.icon_good_on)
            button.setText(R.string.on_air_event_detail_liked)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.eight_blue))
            button.setOnClickListener {
                actionId.getOrNull()?.let { actionLogger.logActionId(it.value) }
                postItemActions.deleteLikeEvent(preview.eventId)
            }
        }
    }
}
