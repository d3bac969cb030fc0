/*
 * Holds the four binders a past-card-added post row uses and exposes them under shorter read-only
 * names. It binds nothing itself, and each getter returns the constructor value unchanged.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.provider2.PostDetailDependencies
import app.provider2.PostItemMessageBinder

class PostDetailPastCardAddPostItemBinder(
    private val postHeaderPersonBinder: PostItemPersonHeaderBinder,

    private val postItemReactionsBinder: PostItemBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postDetailPastCardAddContentBinder: PostDetailDependencies
) {
    // The names PostDetailAdapter reads these binders by.
    val headerPersonBinder: PostItemPersonHeaderBinder get() = postHeaderPersonBinder
    val reactionsBinder: PostItemBinder get() = postItemReactionsBinder
    val messageBinder: PostItemMessageBinder get() = postDetailMessageBinder
    val pastCardAddContentBinder: PostDetailDependencies get() = postDetailPastCardAddContentBinder
}
