/*
 * Bundles the post item actions, image loader and action logger as read-only properties of one
 * object.
 */
package app.post.item2

import app.actionlog.ActionLogger
import app.image.glide.ImageLoader2
import postactions.PostItemActions

class PostItemDependencies (
    val postItemActions: PostItemActions,
    val eightImageLoader: ImageLoader2,
    val actionLogger: ActionLogger
)
