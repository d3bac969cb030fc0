/*
 * Holds an ad image either as a loadable reference or a ready drawable.
 */
package app.ad2

import image.loadable.LoadableImage

sealed class AdImage {
    data class Loadable(val value: LoadableImage) : AdImage()
    data class Drawable(val value: android.graphics.drawable.Drawable) : AdImage()
}
