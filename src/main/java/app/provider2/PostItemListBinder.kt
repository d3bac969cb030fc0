package app.provider2

import postactions.CardPostItemActions
import app.post.item.CareerSummaryPostItem

/**
 * Holds the post list actions this binder passes on.
 */
internal class PostItemListBinder(
    val postItemListActions: CardPostItemActions,
) {
    // The career summary row of the post detail: the message button opens the person (as the feed's row does).
    fun onClickWriteCareerSummary(post: CareerSummaryPostItem) = postItemListActions.openPersonDetail(post.publisher.publisher.personId)
}
