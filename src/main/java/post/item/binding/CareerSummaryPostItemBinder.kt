package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemListActionHolder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.CareerSummaryPostItem
import app.view.setVisibleOrGone
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder

/**
 * Plain bundle of the binders used for career summary posts; ImpressionLambda reads its impression
 * logger.
 */
class CareerSummaryPostItemBinder(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemCommentBinder: PostCommentBinder,
    val postItemCareerSummaryContentBinder: PostItemListActionHolder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener
) {
    /**
     * Binds a person's career summary post: why it is delivered, the person header, the message, the summary text
     * with its message button (hidden on the viewer's own post; it opens the person, as on the card rows), the
     * reactions and the first comment. A tap opens the post; the impression is reported once the row is seen.
     */
    fun bind(viewHolder: CareerSummaryPostItemViewHolder, postItem: CareerSummaryPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        viewHolder.contentArea.careerSummaryText.text = postItem.careerSummary
        viewHolder.contentArea.messageButton.run {
            val person = postItem.publisher.publisher
            setVisibleOrGone(!person.isMe)
            setOnClickListener { postItemCareerSummaryContentBinder.postItemListActions.openPersonDetail(person.personId) }
        }
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
