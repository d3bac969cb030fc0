/*
 * Extension functions that tie image loading to a DorviRiaView's image view and shimmer layout.
 * Loads pass both views to the shimmer-aware loaders, and cancelImageLoad clears the load held in
 * the image view's tag.
 */
@file:JvmName("ImageLoaderExtensions")

package app.gesture

import androidx.annotation.DrawableRes
import app.image.glide.ImageClearer
import app.image.glide.ImageLoader2
import app.image.glide.ShimmerPlaceholderCallback
import app.image.glide.loadImageWithShimmer
import app.view.CardImageLoader
import image.loadable.LoadableImage
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage

fun DorviRiaView.cancelImageLoad() {
    // The tag must be an ImageClearer or null. A null tag means there is nothing to cancel, and
    // any other tag throws IllegalStateException.
    when (val tag = imageView.tag) {
        is ImageClearer -> {
            tag.clear()
        }
        null -> {

        }
        else -> throw IllegalStateException("Tag must be LoadCancelable")
    }
}

fun DorviRiaView.startShimmerLoad(@DrawableRes placeHolderResId: Int, @DrawableRes errorResId: Int): ImageLoader2.ImageLoadCallback {
    val imageView = imageView
    val shimmerLayout = shimmerLayout

    shimmerLayout.startShimmerAnimation()

    // Returns a callback built from the shimmer layout, image view and both resource ids; the
    // shimmer is already animating when it is returned.
    return ShimmerPlaceholderCallback(shimmerLayout, errorResId, imageView, placeHolderResId)
}

fun ImageLoader2.loadImage(image: LoadableImage, cardView: DorviRiaView): ImageLoader2.ImageResponse? {
    return loadImageWithShimmer(image, cardView.imageView, cardView.shimmerLayout)
}

fun CardImageLoader.loadCardImage(cardImage: CardImage, cardView: DorviRiaView): ImageClearer? {
    return loadCardImageWithShimmer(cardImage, cardView.imageView, cardView.shimmerLayout)
}
