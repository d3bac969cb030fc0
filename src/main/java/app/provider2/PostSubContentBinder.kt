/*
 * Binds a post's sub content image through SubContentImageBinder. Then, only when the item carries
 * images, it makes a tap on the container log a position and open the post image viewer for those
 * images.
 */
package app.provider2

import app.actionlog.ActionLogger
import app.mention.PostCommentActions
import app.post.item.FeedItem
import app.post.item2.SubContentImageBinder
import app.post.view.ImageContentHolder
import core.option.Some

class PostSubContentBinder(
    private val postItemSubContentImageBinder: SubContentImageBinder,
    private val postDetailActions: PostCommentActions,
    private val actionLogger: ActionLogger
) {

    fun bindSubContentImage(subContentImage: ImageContentHolder, imageItem: FeedItem.ImageItem) {
        postItemSubContentImageBinder.bind(subContentImage, imageItem)

        val images = imageItem.images
        // With None, this method sets no click listener on the container.
        if (images is Some) {
            subContentImage.container.setOnClickListener {
                // The index is fixed at 0, so each tap logs position 0 and opens the images at
                // their first entry.
                val index = 0
                actionLogger.logPosition(
                    position = index,
                    actionId = 60580001
                )
                postDetailActions.openPostImage(
                    images,
                    index
                )
            }
        }
    }

    /** [bindSubContentImage] under the name the post detail adapter calls. */
    fun bind(subContentImage: ImageContentHolder, imageItem: FeedItem.ImageItem) = bindSubContentImage(subContentImage, imageItem)
}
