package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemListDependencies
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions

/**
 * Dependencies for a past-cards post row. Like the other holder classes it only stores references,
 * and every field is fixed at construction.
 */
class PastCardsPostItemBinders(
  val postItemSubMessageBinder: PostDeliveredReasonBinder,
  val postHeaderPersonBinder: PostItemPersonHeaderBinder,
  val postItemMentionableMessageBinder: PostMessageBinder,
  val postItemReactionsBinder: PostItemBinder,
  val postItemCommentBinder: PostCommentBinder,
  val postItemPastCardsChangedContentBinder: PostItemListDependencies,
  val postItemListActions: CardPostItemActions,
  val postItemImpressionLogger: PostItemListener,
)
