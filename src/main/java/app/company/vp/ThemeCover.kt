/*
 * Theme cover, either a loadable URL image or the default cover; the URL form shows the curtain
 * drawable while loading and on error.
 */
package app.company.vp

import image.loadable.LoadableImage
import net.eightapp.R

sealed class ThemeCover {
    data class Url(override val url: String) : ThemeCover(), LoadableImage {
        override val placeHolderImageResId: Int = R.drawable.theme_curtain
        override val errorImageResId: Int = R.drawable.theme_curtain
    }

    object DefaultThemeCover : ThemeCover()
}
