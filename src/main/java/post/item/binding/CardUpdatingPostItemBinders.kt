package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.CardImageBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.DisplayCardAddPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder

/**
 * Dependencies for a card-updating row. It has the same fields as PostItemBinderSet, in the same
 * order.
 */
class CardUpdatingPostItemBinders(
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
     * Binds a person's newly shown card: why it is delivered, the person header, the message, the
     * card image, the reactions and the first comment. A tap opens the post; the impression is
     * reported once the row is seen.
     */
    fun bind(viewHolder: DisplayCardAddPostItemViewHolder, postItem: DisplayCardAddPostItem) {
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
