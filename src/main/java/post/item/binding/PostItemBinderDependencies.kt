package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import postactions.CardPostItemActions

/**
 * Groups the binders and handlers a person post item needs, so they travel as one constructor
 * argument.
 */
class PostItemBinderDependencies(
    val subMessageBinder: PostDeliveredReasonBinder,
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val reactionsBinder: PostItemBinder,
    val commentBinder: PostCommentBinder,
    val subContentImageBinder: SubContentImageBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
)
