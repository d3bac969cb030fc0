/*
 * Describes an image loaded by URL, with drawable resources for its placeholder and error states,
 * plus a data class that holds the three values.
 */
package image.loadable

import androidx.annotation.DrawableRes

interface LoadableImage {
    val url: String
    @get:DrawableRes val errorImageResId: Int
    @get:DrawableRes val placeHolderImageResId: Int

    data class LoadableImageImpl(
        @DrawableRes override val placeHolderImageResId: Int,
        @DrawableRes override val errorImageResId: Int,
        override val url: String
    ) : LoadableImage {
        /**
         * This constructor sets the placeholder resource to 0, so callers pass only the error
         * image and the URL.
         */
        constructor(@DrawableRes errorImageResId: Int, url: String) : this(0, errorImageResId, url)
    }
}
