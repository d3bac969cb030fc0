package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder3
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Binders for a row that embeds another post. Its AutoDisposeDelegate ties any disposables it is
 * handed to the life of this binder.
 */
class SubContentPostItemBinder(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSubContentPostBinder: PostItemBinder3,
    val postItemReactionsBinder: PostItemBinder,
    val postItemCommentBinder: PostCommentBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate()
