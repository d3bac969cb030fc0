package app.post.item2

import android.view.View
import app.image.glide.ImageLoader2
import app.post.item.FeedItem
import app.post.view.PostContentHolder
import app.view.onViewBoundFinish
import core.option.None
import core.option.Option
import core.option.Some

/**
 * Holds the image loader used by layout callbacks such as SharedPostImageLayoutFunction.
 */
class ImageLoaderHolder(val eightImageLoader: ImageLoader2) {

    /**
     * Shows the shared image area only when there is an image; the image is sized and loaded once
     * the area has its width.
     */
    fun bind(subContentViewHolder: PostContentHolder.SharedImageHolder, subContent: Option<FeedItem.Image>) {
        when (subContent) {
            is Some -> {
                subContentViewHolder.sharedImageArea.visibility = View.VISIBLE
                val layoutFunction = SharedPostImageLayoutFunction(this, subContentViewHolder, subContent.value)
                subContentViewHolder.rootView.onViewBoundFinish { layoutFunction(subContentViewHolder.rootView) }
            }
            is None -> subContentViewHolder.sharedImageArea.visibility = View.GONE
        }
    }
}
