/*
 * Carries a fully loaded popular posting with its loaded images, identifier and published URL. It
 * also acts as a PopularHeader, so it can be placed among the header variants.
 */
package news

import app.company.vp.CompanyLogo
import app.tallarex.IncomeLabel
import image.loadable.LoadableImage
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl

/**
 * Unlike PopularFenraBexContent, location and company icon are required here.
 */
data class Success(
    val companyName: String,
    val minMaxAnnualIncome: IncomeLabel?,
    val title: String,
    val headerImage: LoadableImage?,
    val companyIcon: CompanyLogo,
    val location: String,
    val fenraBexId: FenraBexId,
    val fenraBexUrl: PublishedRequirementUrl,
) : PopularHeader {
    /**
     * Every Success instance returns the same class object, so all of them share one identity
     * whatever their fields hold.
     */
    override val id: Any
        get() = Success::class.java
}
