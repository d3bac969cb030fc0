package app.provider2

import android.content.Context
import postactions.CardPostItemActions
import app.post.item.EducationalRecordUpdatePostItem

/**
 * Holds a context and the post list actions.
 */
class PostItemListHost(
    val context: Context,
    val postItemListActions: CardPostItemActions,
) {
    // The educational records row of the post detail: the message button opens the person (as the feed's
    // rows do).
    fun onClickWriteEducationalRecords(post: EducationalRecordUpdatePostItem) =
        postItemListActions.openPersonDetail(post.publisher.publisher.personId)
}
