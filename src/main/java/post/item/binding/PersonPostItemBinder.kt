package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Disposal is delegated to an AutoDisposeDelegate built with no arguments.
 */
class PersonPostItemBinder(
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val sharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val reactionsBinder: PostItemBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate()
