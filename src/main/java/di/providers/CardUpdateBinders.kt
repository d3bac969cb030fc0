/*
 * Groups the four binders that render a card-update post: person header, reactions, message and
 * image content. Each short-named property returns the constructor binder with the same role, so
 * either name gives the same instance and nothing is created on access.
 */
package di.providers

import app.provider2.PostImageBinder
import app.provider2.PostItemMessageBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder

/**
 * カード更新投稿
 */
class CardUpdateBinders(
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postDetailMessageBinder: PostItemMessageBinder,
    val postDetailCardUpdateContentBinder: PostImageBinder,
) {
    // The names PostDetailAdapter reads these binders by.
    val headerPersonBinder: PostItemPersonHeaderBinder get() = postHeaderPersonBinder
    val reactionsBinder: PostItemBinder get() = postItemReactionsBinder
    val messageBinder: PostItemMessageBinder get() = postDetailMessageBinder
    val contentBinder: PostImageBinder get() = postDetailCardUpdateContentBinder
}
