package app.provider2

import app.image.glide.ImageLoader2
import postactions.CardPostItemActions

/**
 * Holds an image loader and post item actions for binding post images.
 */
class PostImageBinder(
    val eightImageLoader: ImageLoader2,
    val postItemActions: CardPostItemActions,
)
