/*
 * Sizes and loads a shared post's image once its root has been laid out, and is used as a callback
 * that takes the laid-out view. The height keeps the image's aspect ratio at the root's width and
 * is capped at width times 0.849122807.
 */
package app.post.item2

import android.view.View
import android.widget.FrameLayout
import app.image.glide.ProgressImageCallback
import app.post.item.FeedItem
import app.post.view.PostContentHolder
import net.eightapp.R

class SharedPostImageLayoutFunction(
    private val binder: ImageLoaderHolder,
    private val subContentViewHolder: PostContentHolder.SharedImageHolder,
    private val subContent: FeedItem.Image
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Measurements come from the holder's root view, which must be a FrameLayout. The view
        // passed in is not read.
        val view = subContentViewHolder.rootView as FrameLayout
        subContentViewHolder.sharedImageView.apply {
            val displayWidth: Int = view.width
            val imageHeight: Int = (displayWidth * subContent.height) / subContent.width
            val displayHeight: Int = minOf(imageHeight, (displayWidth * 0.849122807f).toInt())
            layoutParams.height = displayHeight
            layoutParams.width = displayWidth
            requestLayout()
            // The loader receives the root's width and a height of 0.
            binder.eightImageLoader.loadSized(
                subContent.path,
                ProgressImageCallback(
                    R.drawable.no_image_ogp,
                    this,
                    subContentViewHolder.imageLoadingProgress
                ),
                view.width,
                0
            )
        }
    }
}
