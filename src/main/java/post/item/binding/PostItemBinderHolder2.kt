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
)
