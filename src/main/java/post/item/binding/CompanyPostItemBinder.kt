package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Disposal is delegated through AutoDisposeDelegate, which is given the company header binder.
 */
class CompanyPostItemBinder(
    val headerCompanyBinder: PostItemCompanyHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val subContentImageBinder: SubContentImageBinder,
    val reactionsBinder: PostItemBinder,
    val commentBinder: PostCommentBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate(headerCompanyBinder)
