package app.provider2

import app.image.glide.ImageLoader2
import postactions.CardPostItemActions
import app.post.item.CardUpdatePostItem

/**
 * Holds an image loader and post item actions for binding post images.
 */
class PostImageBinder(
    val eightImageLoader: ImageLoader2,
    val postItemActions: CardPostItemActions,
) {
    val imageLoader: ImageLoader2 get() = eightImageLoader

    // The card update row of the post detail: the card image opens the card, the message button the person
    // (as the feed's card rows do).
    fun onClickCardImage(post: CardUpdatePostItem) = postItemActions.openPersonCard(post.personId, post.cardId)

    fun onClickReply(post: CardUpdatePostItem) = postItemActions.openPersonDetail(post.personId)
}
