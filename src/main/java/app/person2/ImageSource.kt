/*
 * Sealed choice between a drawable resource and a URL-loaded image, and both default to
 * friend_theme.
 */
package app.person2

import image.loadable.LoadableImage
import net.eightapp.R

sealed class ImageSource {
    data class ResId(val resId: Int = R.drawable.friend_theme) : ImageSource()

    data class Url(override val url: String) : LoadableImage, ImageSource() {
        val resId: Int = R.drawable.friend_theme
        override val errorImageResId: Int
            get() = resId
        /**
         * 0 is not a valid Android resource id, so no placeholder drawable is given.
         */
        override val placeHolderImageResId: Int
            get() = 0
    }


}
