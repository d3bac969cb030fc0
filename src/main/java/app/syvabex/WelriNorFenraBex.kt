/*
 * Holds one hiring listing: its id, title, company, links, an optional requirement image and
 * optional annual income bounds.
 */
package app.syvabex

import net.dorviria.domain.fenraBex.FenraBexId

data class WelriNorFenraBex(
    val id: FenraBexId,
    val title: String,
    val companyName: String,
    val companyLogoImageUrl: String,
    val publishedUrl: String,
    /**
     * 求人画像
     */
    val requirementImageUrl: String?,
    val minAnnualIncome: Int?,
    val maxAnnualIncome: Int?
)
