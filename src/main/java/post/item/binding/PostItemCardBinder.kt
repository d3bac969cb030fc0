package post.item.binding

import app.post.item2.CardImageBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item.PostItemListener
import postactions.CardPostItemActions
import app.post.item.CardUpdatePostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder

/**
 * Plain bundle of the binders used for card update posts; CardImpressionLambda reads its
 * impression logger.
 */
class PostItemCardBinder(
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
     * Binds a person's card update: why it is delivered, the person header, the message, the
     * updated card image, the reactions and the first comment. A tap opens the post; the impression
     * is reported once the row is seen.
     */
    fun bind(viewHolder: CardUpdatePostItemViewHolder, postItem: CardUpdatePostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        postItemCardUpdatingBinder.bind(viewHolder.contentArea, postItem)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
