/*
 * Holds an image loader and card post actions together.
 */
package app.post.item2

import app.image.glide.ImageLoader2
import postactions.CardPostItemActions

class PostActionsHolder(
    val eightImageLoader: ImageLoader2,
    val actions: CardPostItemActions
)
