/*
 * Shows an image post's image, or hides its container when the post has none. Sizing waits until
 * the container is bound and has a width. It then sets the image view to that width and to a
 * height that keeps the aspect ratio, capped at width times 0.849122807, and loads the image.
 */
package app.post.item2

import android.view.View
import android.widget.ImageView
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import app.post.item.FeedItem
import app.post.view.ImageContentHolder
import app.view.onViewBoundFinish
import core.option.None
import core.option.Some
import net.eightapp.R

class SubContentImageBinder(private val eightImageLoader: ImageLoader2) {
    fun bind(subContentImage: ImageContentHolder, postItem: FeedItem.ImageItem) {
        when (val subContent = postItem.images) {
            is None -> {
                subContentImage.container.visibility = View.GONE
            }

            is Some -> {
                subContentImage.container.visibility = View.VISIBLE

                subContentImage.container.onViewBoundFinish {
                    val container: View = subContentImage.container
                    val imageView: ImageView = subContentImage.subContentImage

                    val displayWidth: Int = container.width
                    // The integer division truncates. For example, a 720 px container with an 800
                    // by 600 image gives 540 px, which is under the 611 px cap, so 540 is used.
                    val imageHeight: Int = (displayWidth * subContent.value.height) / subContent.value.width
                    val displayHeight: Int = minOf(imageHeight, (displayWidth * 0.849122807f).toInt())

                    imageView.layoutParams.height = displayHeight
                    imageView.layoutParams.width = displayWidth
                    imageView.requestLayout()
                    eightImageLoader.loadSized(
                        subContent.value.path,
                        ProgressImageCallback(
                            R.drawable.no_image_ogp,
                            imageView,
                            subContentImage.imageLoadingProgress
                        ),
                        container.width,
                        0
                    )
                }
            }
        }
    }
}
