package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemListActionHolder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions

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
)
