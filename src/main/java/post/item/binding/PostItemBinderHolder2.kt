package post.item.binding

import app.actionlog.ActionLogger
import app.post.item.PostItemListener
import app.post.item2.PostActionsHolder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.CurrentSubCardAddPostItem
import app.post.item2.CardImageBinder
import app.post.view.CardImageHolder
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder

/**
 * Dependencies for the current sub-card row. It also carries the actionLogger, which the other
 * binder sets do not hold.
 */
class PostItemBinderHolder2(
  val postItemSubMessageBinder: PostDeliveredReasonBinder,
  val postHeaderPersonBinder: PostItemPersonHeaderBinder,
  val postItemMentionableMessageBinder: PostMessageBinder,
  val postItemReactionsBinder: PostItemBinder,
  val postItemCommentBinder: PostCommentBinder,
  val postItemListActions: CardPostItemActions,
  val postItemCurrentSubCardContentBinder: PostActionsHolder,
  val postItemImpressionLogger: PostItemListener,
  val actionLogger: ActionLogger,
) {
    /**
     * Binds a person's added current sub card: why it is delivered, the person header, the message, the card image
     * with its message button (the content binder holds the image loader and actions that CardImageBinder binds
     * the same card content with: the image opens the card, the button the person, hidden on the viewer's own
     * post), the reactions and the first comment. A tap opens the post; the impression is reported once seen.
     */
    fun bind(viewHolder: CurrentSubCardAddPostItemViewHolder, postItem: CurrentSubCardAddPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        CardImageBinder(postItemCurrentSubCardContentBinder.eightImageLoader, postItemCurrentSubCardContentBinder.actions)
            .bind(CardImageHolder.CardImageViews(viewHolder.contentArea.itemView), postItem)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
