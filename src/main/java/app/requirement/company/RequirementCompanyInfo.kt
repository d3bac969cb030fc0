/*
 * Copies a requirement's company id, a logo picked from its image URL, its name, and the
 * requirement title into display fields.
 */
package app.requirement.company

import app.company.vp.CompanyLogo
import app.display.DisplayText
import app.requirement.RequirementCompany
import net.dorviria.domain.company.CompanyId

class RequirementCompanyInfo(requirementCompany: RequirementCompany) {
    val companyId: CompanyId
    val department: CompanyLogo
    val name: DisplayText
    val nameKana: DisplayText

    init {
        val company = requirementCompany.company
        val url = company.logoImageUrl

        this.companyId = company.id
        // Null or empty URLs fall back to the default logo, but a blank one such as " " is kept as
        // a URL.
        this.department = if (url != null && !url.isEmpty()) {
            CompanyLogo.Url(url)
        } else {
            CompanyLogo.DefaultLogo
        }
        this.name = DisplayText.Raw(company.name)
        this.nameKana = DisplayText.Raw(requirementCompany.requirementTitle)
    }
}
