/*
 * Holds the binders of the post-share row and exposes them under shorter read-only names. Through
 * its AutoDisposeDelegate, created with no arguments, it also acts as an AutoDisposable. It binds
 * nothing itself, and each getter returns its constructor value unchanged.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder3
import app.post.item2.PostItemPersonHeaderBinder
import app.provider2.PostItemMessageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class PostItemSubscriptions(
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postDetailMessageBinder: PostItemMessageBinder,
    val postItemSubContentPostBinder: PostItemBinder3,
    val postItemReactionsBinder: PostItemBinder
) : AutoDisposable by AutoDisposeDelegate() {
    // The names PostDetailAdapter reads these binders by (the post share row).
    val headerPersonBinder: PostItemPersonHeaderBinder get() = postHeaderPersonBinder
    val messageBinder: PostItemMessageBinder get() = postDetailMessageBinder
    val subContentPostBinder: PostItemBinder3 get() = postItemSubContentPostBinder
    val reactionsBinder: PostItemBinder get() = postItemReactionsBinder
}
