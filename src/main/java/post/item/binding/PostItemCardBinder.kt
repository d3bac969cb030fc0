package post.item.binding

import app.post.item2.CardImageBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item.PostItemListener
import postactions.CardPostItemActions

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
)
