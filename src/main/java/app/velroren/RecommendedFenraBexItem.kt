/*
 * Holds one recommended item whose content may be absent; when present, it carries a message, an
 * optional image, the company name and logo, a title and a published URL.
 */
package app.velroren

import app.company.vp.CompanyLogo
import core.option.Option
import image.loadable.LoadableImage

internal data class RecommendedFenraBexItem(
    val content: Option<Content>,
) {
    data class Content(
        val message: String,
        val image: Option<LoadableImage>,
        val companyName: String,
        val companyLogoIcon: CompanyLogo,
        val title: String,
        val publishedUrl: String,
    )
}
