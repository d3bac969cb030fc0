/*
 * Groups the four binders that render a career-summary post: person header, reactions, message and
 * a list binder for the summary content. The class is internal to its module, and each short-named
 * getter returns the matching constructor binder, so both names share one instance.
 */
package di.providers

import app.provider2.PostItemListBinder
import app.provider2.PostItemMessageBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder

/**
 * キャリアまとめ投稿
 */
internal class CareerSummaryBinders(
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postDetailMessageBinder: PostItemMessageBinder,
    val postDetailCareerSummaryContentBinder: PostItemListBinder,
) {
    // The names PostDetailAdapter reads these binders by.
    val headerPersonBinder: PostItemPersonHeaderBinder get() = postHeaderPersonBinder
    val reactionsBinder: PostItemBinder get() = postItemReactionsBinder
    val messageBinder: PostItemMessageBinder get() = postDetailMessageBinder
    val careerSummaryContentBinder: PostItemListBinder get() = postDetailCareerSummaryContentBinder
}
