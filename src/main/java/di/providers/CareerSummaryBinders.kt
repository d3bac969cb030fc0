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
)
