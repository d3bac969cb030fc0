package app.provider2

import app.image.glide.ImageLoader2
import postactions.CardPostItemActions

/**
 * Holds an image loader and post item actions for post item images.
 */
class PostItemImageBinder(
    val eightImageLoader: ImageLoader2,
    val postItemActions: CardPostItemActions,
)
