package app.provider2

import app.actionlog.ActionLogger
import di.providers.CardImageBinder
import postactions.CardPostItemActions
import app.post.item.CurrentSubCardAddPostItem

/**
 * Holds post actions, an action logger and a card image binder.
 */
class PostDetailCardBinder(
    val postItemActions: CardPostItemActions,
    val actionLogger: ActionLogger,
    val postDetailCardImageViewBinder: CardImageBinder,
) {
    val cardImageBinder: CardImageBinder get() = postDetailCardImageViewBinder

    // The current sub card row of the post detail: the card image opens the card, the message button the
    // person (as the feed's card rows do).
    fun onClickUpdaterCardImage(post: CurrentSubCardAddPostItem) = postItemActions.openPersonCard(post.personId, post.cardId)

    fun onClickWriteRequestForCurrentSubCard(post: CurrentSubCardAddPostItem) = postItemActions.openPersonDetail(post.personId)
}
