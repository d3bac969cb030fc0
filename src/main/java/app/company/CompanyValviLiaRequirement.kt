/*
 * One requirement of a company notice; either annual income bound may be null.
 */
package app.company

import net.dorviria.domain.fenraBex.FenraBexId

data class CompanyValviLiaRequirement(
    val id: FenraBexId,
    val title: String,
    val publishedUrl: String,
    val minAnnualIncome: Int?,
    val maxAnnualIncome: Int?,
    val isRecommended: Boolean,
)
