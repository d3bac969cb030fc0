package app.provider2

import android.content.Context
import di.providers.CardImageBinder
import postactions.CardPostItemActions
import app.post.item.PastCardAddPostItem

/**
 * Holds post actions, a context and a card image binder.
 */
class PostDetailDependencies(
    val postItemActions: CardPostItemActions,
    val context: Context,
    val postDetailCardImageViewBinder: CardImageBinder,
) {
    val cardImageBinder: CardImageBinder get() = postDetailCardImageViewBinder

    // The past card row of the post detail: the card image opens the card, the message button the person
    // (as the feed's card rows do).
    fun onClickUpdaterCardImage(post: PastCardAddPostItem) = postItemActions.openPersonCard(post.personId, post.cardId)

    fun onClickWriteRequestForPastCard(post: PastCardAddPostItem) = postItemActions.openPersonDetail(post.personId)
}
