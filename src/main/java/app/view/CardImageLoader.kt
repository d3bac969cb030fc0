/*
 * Loads business-card images into image views and picks the path from the image's URL. A
 * file-scheme URI is read from local disk, any other URL goes through the network loaders, and
 * NoImage shows a fixed no-image drawable. Every loading path returns an ImageClearer so the
 * caller can cancel the load. Null is returned when nothing is loading. For zoomable PhotoViews,
 * PhotoViewBitmapTarget applies the result and reports through isLoadedBitmap whether a real image
 * arrived. It also refreshes the zoom attacher after each drawable change.
 */
package app.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.toDrawable
import app.environment.EnvironmentConfig
import app.image.glide.ImageClearer
import app.image.glide.ImageLoader2
import app.image.glide.loadImageFile
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.loadImageWithShimmer
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import image.loadable.LoadableImage
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.File
import net.eightapp.R
import net.dorviria.domain.card.CardImage

class CardImageLoader(
    private val context: Context,
    private val eightImageLoader: ImageLoader2,
    environmentConfiguration: EnvironmentConfig
) {

    /**
     * Same as the shimmer variant with no shimmer layout, so a URL image goes through the
     * placeholder loader.
     */
    fun loadCardImageSimple(cardImage: CardImage, view: ImageView): ImageClearer? {
        return loadCardImageWithShimmer(cardImage, view, null)
    }

    fun loadCardImageWithShimmer(cardImage: CardImage, imageView: ImageView, shimmerLayout: ShimmerLayout?): ImageClearer? {
        return when (cardImage) {
            is CardImage.Url -> {
                val loadableImage = cardImage as LoadableImage
                // Cleared before branching so the previous image does not stay visible while
                // loading, or when the URL turns out to be empty.
                imageView.setImageDrawable(null)
                // An empty URL loads nothing and returns null, which leaves the view blank.
                if (loadableImage.url.isNotEmpty()) {
                    val uri = Uri.parse(loadableImage.url)
                    // A file: URI is read from its path on disk; an http(s) URL falls through to
                    // the loaders below.
                    if (uri.scheme == "file") {
                        if (shimmerLayout != null) {
                            // The shimmer is started here by hand and stopped in the file loader's
                            // completion callback below.
                            shimmerLayout.startShimmerAnimation()
                        }
                        // Wrapped so file loads return the same ImageClearer type as URL loads.
                        DisposableHolder(
                            eightImageLoader.loadImageFile(File(uri.path), imageView) {
                                if (shimmerLayout != null) {
                                    shimmerLayout.stopShimmerAnimation()
                                }
                            }
                        )
                    } else {
                        // With a shimmer layout the loader handles the shimmer itself; without
                        // one, the placeholder loader is used with no callbacks.
                        if (shimmerLayout != null) {
                            eightImageLoader.loadImageWithShimmer(loadableImage, imageView, shimmerLayout)
                        } else {
                            eightImageLoader.loadImageWithPlaceholder(loadableImage, imageView, null, null)
                        }
                    }
                } else {
                    null
                }
            }
            is CardImage.NoImage -> {
                // No image exists, so this shows the small no-image card drawable and returns
                // null, since there is nothing to cancel.
                imageView.setImageResource(R.drawable.img_business_card_noimage_s)
                null
            }
        }
    }

    /**
     * Both the success and failure callbacks go through a target created for this call, rather
     * than handing the target to the loader. The result therefore follows the same 1x1 rule and
     * attacher refresh as a Glide-driven load.
     */
    fun loadCardImage(cardImage: CardImage, imageView: PhotoView, isLoadedBitmap: (Boolean) -> Unit): ImageClearer? {
        imageView.setImageDrawable(null)

        val target = PhotoViewBitmapTarget(imageView, isLoadedBitmap)

        return when (cardImage) {
            is CardImage.Url -> {
                val imageUrl: LoadableImage = cardImage
                val uri = Uri.parse(imageUrl.url)
                if (uri.scheme == "file") {
                    DisposableHolder(
                        eightImageLoader.loadImageFile(File(uri.path), imageView, {
                            target.setBitmap(it, null)
                        }, {
                            // On failure, the card's own error drawable is shown through
                            // onLoadCleared, which also refreshes the attacher. isLoadedBitmap is
                            // not called on this path.
                            target.onLoadCleared(context.getDrawable(cardImage.errorImageResId))
                        })
                    )
                } else {
                    eightImageLoader.loadImageWithPlaceholder(
                        imageUrl,
                        imageView,
                        {
                            target.setBitmap(it, null)
                        },
                        {
                            target.onLoadCleared(context.getDrawable(cardImage.errorImageResId))
                        }
                    )
                }
            }
            is CardImage.NoImage -> {
                imageView.setImageResource(R.drawable.img_business_card_noimage_s)
                null
            }
        }
    }

    class PhotoViewBitmapTarget(private val photoView: PhotoView, private val isLoadedBitmap: (Boolean) -> Unit) : CustomTarget<Bitmap>() {

        @Suppress("NestedBlockDepth")
        override fun onResourceReady(loadedResource: Bitmap, transition: Transition<in Bitmap>?) {
            with(loadedResource) {
                photoView.run {
                    // A 1x1 bitmap means there is no real image to show
                    if (this@with.width == 1 && this@with.height == 1) {
                        setImageBitmap(null)
                        isLoadedBitmap(false)
                    } else {
                        // Uses setDrawable rather than setImageBitmap so the zoom attacher is
                        // refreshed for the new image.
                        setDrawable(this, this@with.toDrawable(resources))
                        isLoadedBitmap(true)
                    }
                }
            }
        }

        /**
         * Shows the placeholder with the same attacher refresh; a null placeholder just empties
         * the view.
         */
        override fun onLoadCleared(placeholderDrawable: Drawable?) {
            setDrawable(photoView, placeholderDrawable)
        }

        /**
         * A failed load shows the error drawable in the same way.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            setDrawable(photoView, errorDrawable)
        }

        override fun onLoadStarted(placeholderDrawable: Drawable?) {
            // Do nothing
        }

        /**
         * Same 1x1 rule as onResourceReady; the transition is ignored.
         */
        fun setBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
            photoView.run {
                if (resource.width == 1 && resource.height == 1) {
                    setImageBitmap(null)
                    isLoadedBitmap(false)
                } else {
                    setDrawable(photoView, resource.toDrawable(resources))
                    isLoadedBitmap(true)
                }
            }
        }

        /**
         * A null drawable clears the view and skips the update. Otherwise the attacher update is
         * posted to the view's queue, so it runs after this call returns.
         */
        private fun setDrawable(view: PhotoView, drawable: Drawable?) {
            view.setImageDrawable(drawable)
            drawable ?: return
            view.post {
                view.attacher.update()
            }
        }
    }
}
