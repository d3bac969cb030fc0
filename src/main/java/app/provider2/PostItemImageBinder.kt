package app.provider2

import app.image.glide.ImageLoader2
import postactions.CardPostItemActions
import app.post.item.DisplayCardAddPostItem

/**
 * Holds an image loader and post item actions for post item images.
 */
class PostItemImageBinder(
    val eightImageLoader: ImageLoader2,
    val postItemActions: CardPostItemActions,
) {
    val imageLoader: ImageLoader2 get() = eightImageLoader

    // The display card row of the post detail: the card image opens the card, the message button the person
    // (as the feed's card rows do).
    fun onClickUpdaterCardImage(post: DisplayCardAddPostItem) = postItemActions.openPersonCard(post.personId, post.cardId)

    fun onClickWriteRequest(post: DisplayCardAddPostItem) = postItemActions.openPersonDetail(post.personId)
}
