package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.CardImageBinder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions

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
)
