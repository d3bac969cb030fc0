/*
 * Binds an event-share post row. A tap on the row logs an action and opens the event detail, the
 * delivery-reason and person-header binders fill their holders, and loading of the event's share
 * content starts. The content binder then gets the content area and the action ids it logs for
 * likes, previews and participant-title taps.
 */
package post.item.binding

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.post.item.EventLikePostItem
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui.profile.EventSharePostContentUseCase
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import postactions.CardPostItemActions

class EventPostItemBinder2(
    private val postItemSubMessageBinder: PostDeliveredReasonBinder,
    private val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val loadEventSharePostContentItemUseCase: EventSharePostContentUseCase,
    private val postItemListActions: CardPostItemActions,
    private val actionLogger: ActionLogger,
    private val eventPostItemContentBinder: EventSharePostBinder
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(viewHolder: EventPostItemViewHolder, postItem: EventLikePostItem) {
        // The row tap logs the same id as tapParticipantTitle below, so both actions appear as one
        // in the log.
        viewHolder.itemView.setOnClickListener {
            actionLogger.logActionId(111037001)
            postItemListActions.openEventDetail(postItem.eventId)
        }
        postItemSubMessageBinder.bind(viewHolder.subMessageHolder.value, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonHolder.value, postItem)
        // Started with the event id on every bind, before the content area is bound; its result is
        // not used here.
        loadEventSharePostContentItemUseCase.execute(postItem.eventId)
        val ids = EventSharePostBinder.ActionIds(
            tapLikeButton = ActionId(111037002),
            tapEventPreview = ActionId(111037003),
            tapParticipantTitle = ActionId(111037001)
        )
        eventPostItemContentBinder.bind(viewHolder.getContentArea(), postItem, ids)
    }

}
