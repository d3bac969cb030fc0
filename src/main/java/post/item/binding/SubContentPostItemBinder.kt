package post.item.binding

import app.post.item.PostItemListener
import app.post.item.PostSharePostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder3
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Binders for a row that embeds another post. Its AutoDisposeDelegate ties any disposables it is
 * handed to the life of this binder.
 */
class SubContentPostItemBinder(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSubContentPostBinder: PostItemBinder3,
    val postItemReactionsBinder: PostItemBinder,
    val postItemCommentBinder: PostCommentBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Binds a person's share of another post: why it is delivered, the person header, the message,
     * the shared post (a tap on it opens that post), the reactions and the first comment. A tap
     * elsewhere opens the share itself (R8 app/chat/listeners/ClickHandler case 23); the impression
     * is reported once the row is seen.
     */
    fun bind(viewHolder: PostSharePostItemViewHolder, postItem: PostSharePostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        postItemSubContentPostBinder.bind(viewHolder.subContentArea, postItem.sourcePostItem)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
