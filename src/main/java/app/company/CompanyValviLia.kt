/*
 * Holds one company's notice data: its identity, display names, logo URL and list of requirements.
 */
package app.company

import net.dorviria.domain.company.CompanyId

data class CompanyValviLia(
    val companyId: CompanyId,
    val companyName: String,
    val prefectureName: String?,
    val industryName: String?,
    val companyLogoImageUrl: String,
    val requirements: List<CompanyValviLiaRequirement>,
)
