/*
 * Binds an event share post. Taps on the whole row and on the content area both open the post. The
 * sub message, person header, message, comment action and first comment are each bound by their
 * own binder. The binder then starts loading the event's share content by event id and hands the
 * content area, the item and three action ids to the shared event content binder. The class gets
 * its auto-dispose behaviour by delegation to AutoDisposeDelegate.
 */
package post.item.binding

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.post.item.EventSharePostItem
import app.post.item2.CommentItemBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import core.option.Some
import app.ui.profile.EventSharePostContentUseCase
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import postactions.CardPostItemActions

class EventPostItemBinder(
    private val postItemSubMessageBinder: PostDeliveredReasonBinder,
    private val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postItemMentionableMessageBinder: PostMessageBinder,
    private val postItemCommentBinder: PostCommentBinder,
    private val postItemCommentActionBinder: CommentItemBinder,
    private val loadEventSharePostContentItemUseCase: EventSharePostContentUseCase,
    private val postItemListActions: CardPostItemActions,
    private val actionLogger: ActionLogger,

    private val eventPostItemContentBinder: EventSharePostBinder,
) : AutoDisposable by AutoDisposeDelegate() {
    fun bind(viewHolder: EventPostItemViewHolder, postItem: EventSharePostItem) {
        viewHolder.itemView.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }
        // The content area gets its own listener, so a tap inside it opens the post just as a tap
        // on the row does.
        viewHolder.getContentArea().view.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }
        postItemSubMessageBinder.bind(viewHolder.subMessageHolder.value, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonHolder.value, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageAreaHolder.value, postItem.message, false)
        // The comment action area receives one fixed action id wrapped in Some.
        postItemCommentActionBinder.bind(
            viewHolder.commentActionHolder.value,
            postItem,
            Some(ActionId(111036003)),
        )
        postItemCommentBinder.bind(viewHolder.commentItemHolder.value, postItem)
        // The load is started by event id on every bind, and its result is not read here.
        loadEventSharePostContentItemUseCase.execute(postItem.eventId)

        // action ids logged by the shared event content area
        val actions = EventSharePostBinder.ActionIds(
            ActionId(111036004),
            ActionId(111036005),
            ActionId(111036002),
        )
        eventPostItemContentBinder.bind(viewHolder.getContentArea(), postItem, actions)
    }
}
