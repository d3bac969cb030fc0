/*
 * Groups the four binders that render a post with an attached image: person header, reactions,
 * sub-content image and message. Each short-named getter returns the matching constructor binder,
 * so both names refer to one instance and the class holds no other state.
 */
package di.providers

import app.provider2.PostItemMessageBinder
import app.provider2.PostSubContentBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder

/**
 * 画像付き投稿
 */
class SubContentImageBinders(
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postDetailSubContentImageBinder: PostSubContentBinder,
    val postDetailMessageBinder: PostItemMessageBinder,
) {
    // The names PostDetailAdapter reads these binders by.
    val headerPersonBinder: PostItemPersonHeaderBinder get() = postHeaderPersonBinder
    val reactionsBinder: PostItemBinder get() = postItemReactionsBinder
    val subContentImageBinder: PostSubContentBinder get() = postDetailSubContentImageBinder
    val messageBinder: PostItemMessageBinder get() = postDetailMessageBinder
}
