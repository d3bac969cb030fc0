/*
 * Binds an event-share post. It sets the comment count line and subscribes to the event's preview
 * stream, which EventSharePostConsumer renders. That consumer calls back into
 * setFixedParticipantTitle and setBottomMargin, and it uses the two collaborator fields to draw
 * the preview and the like button. The subscription is registered with the item view through this
 * binder's own AutoDisposable delegate. The bottom border is recomputed whenever the comment count
 * or the participant title changes, because it depends on both.
 */
package post.item.binding

import android.view.View
import android.view.ViewGroup
import app.action2.ActionId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import app.actionlog.ActionLogger
import app.di.factories.EventParticipantsController
import app.post.item.FeedItem
import app.post.view.EventPreviewHolder
import app.rx.disposeWith
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.TextViewHelper
import app.view.UiUtils
import app.view.ViewUtils
import eventpreview2.EventPreviewSource
import net.eightapp.R
import postactions.PostItemActions

class EventSharePostBinder(
    val eventPreviewBinder: EventParticipantsController,
    val postItemEventLikeBinder: PostItemActionHolder,
    val eventSharePostContentItemStore: EventPreviewSource,
    val actions: PostItemActions,
    val actionLogger: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate() {
    fun bind(viewHolder: EventPreviewHolder, postItem: FeedItem.EventItem, actionIds: ActionIds) {
        viewHolder.commentCount.text = UiUtils.getPluralString(
            viewHolder.view.context, R.plurals.post_commented_user_count, postItem.count
        )
        // The count line is hidden when there are no comments, for example when count is 0.
        ViewUtils.setVisible(viewHolder.commentCount, postItem.count > 0)
        // Recomputed here because the count's visibility just changed; the title path below
        // recomputes it again.
        updateBorderBottom(viewHolder, postItem)

        // The consumer takes each preview state; errors go to RxJava's missing-handler path, while
        // completion and subscription do nothing.
        val previewObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver(EventSharePostConsumer(viewHolder, this, postItem, actionIds), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        eventSharePostContentItemStore.getPreview(postItem.eventId).subscribe(previewObserver)
        // Ties the preview subscription to the item view.
        disposeWith(previewObserver, viewHolder.view)

        viewHolder.participantTitleFixed.setOnClickListener(
            View.OnClickListener {
                // The tap is logged only when an action id was supplied.
                actionIds.tapParticipantTitle?.let { actionLogger.logActionId(it.value) }
                actions.openEventDetail(postItem.eventId, EventDetailViewType.ShowParticipants)
            }
        )
    }

    fun updateBorderBottom(viewHolder: EventPreviewHolder, postItem: FeedItem.EventItem) {
        // An inactive post never shows the border. An active one shows it when the title or the
        // count is visible, so with count 0 and the title hidden it is gone.
        if (!postItem.isActive) {
            viewHolder.borderBottom.visibility = View.GONE
        } else {
            ViewUtils.setVisible(
                viewHolder.borderBottom,
                viewHolder.participantTitleFixed.visibility == View.VISIBLE || viewHolder.commentCount.visibility == View.VISIBLE
            )
        }
    }

    /**
     * Changes only the bottom margin and keeps the other three. The cast throws if the view's
     * layout params are not MarginLayoutParams.
     */
    fun setBottomMargin(viewHolder: EventPreviewHolder, bottomMargin: Int) {
        (viewHolder.view.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, bottomMargin)
            // Setting the params back is what makes the view pick up the new margin.
            viewHolder.view.layoutParams = it
        }
    }

    fun setFixedParticipantTitle(
        viewHolder: EventPreviewHolder,
        title: String?,
        postItem: FeedItem.EventItem
    ) {
        // The border is recomputed after the title because the title's visibility is one of its
        // inputs.
        TextViewHelper.setTextOrHide(viewHolder.participantTitleFixed, title)
        updateBorderBottom(viewHolder, postItem)
    }

    /**
     * A null id means that tap is still handled but not logged.
     */
    data class ActionIds(
        val tapLikeButton: ActionId?,
        val tapParticipantTitle: ActionId?,
        val tapEventPreview: ActionId?,
    )
}
