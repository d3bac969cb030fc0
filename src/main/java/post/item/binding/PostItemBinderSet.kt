package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.CardImageBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.PastCardAddPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder

/**
 * Holds the binders and actions that one post item row needs, so they can be passed as a single
 * dependency. Only plain references are held here. It has no behaviour of its own.
 */
class PostItemBinderSet(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemCommentBinder: PostCommentBinder,
    val postItemListActions: CardPostItemActions,
    val postItemCardUpdatingBinder: CardImageBinder,
    val postItemImpressionLogger: PostItemListener,
) {
    /**
     * Binds a person's added past card (the past-card binder PostItemsAdapter names
     * postbinder.PastCardAddPostItemBinder): why it is delivered, the person header, the message,
     * the card image, the reactions and the first comment. A tap opens the post
     * (app/listeners/ActionClickListener's past-card case); the impression is reported once seen.
     */
    fun bind(viewHolder: PastCardAddPostItemViewHolder, postItem: PastCardAddPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessageHolder.value, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonHolder.value, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageAreaHolder.value, postItem.message, false)
        postItemCardUpdatingBinder.bind(viewHolder.contentAreaHolder.value, postItem)
        postItemReactionsBinder.bind(viewHolder.reactionsHolder.value, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemHolder.value, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
