/*
 * Holds the display fields for one popular posting; income, images and location may be absent.
 */
package news

import app.tallarex.IncomeLabel

data class PopularFenraBexContent(
    val companyName: String,
    val minMaxAnnualIncome: IncomeLabel?,
    val title: String,
    val headerImageUrl: String?,
    val companyIconUrl: String?,
    val location: String?
)
