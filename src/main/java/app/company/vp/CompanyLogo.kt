/*
 * A company logo is either a loadable image URL or the default logo. The URL form uses the same
 * no-image drawable as placeholder and error image. `UrlLogo` only builds a `Url`.
 */
package app.company.vp

import image.loadable.LoadableImage
import net.eightapp.R

sealed class CompanyLogo {
    data class Url(override val url: String) : CompanyLogo(), LoadableImage {
        override val placeHolderImageResId: Int = R.drawable.icon_company_noimg
        override val errorImageResId: Int = R.drawable.icon_company_noimg
    }

    object DefaultLogo : CompanyLogo()

    companion object {
        /** The logo at [url] (the other name of [Url]). */
        @Suppress("FunctionName")
        fun UrlLogo(url: String): CompanyLogo = Url(url)
    }
}
