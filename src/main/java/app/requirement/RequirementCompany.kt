package app.requirement

import net.dorviria.domain.company.CompanyId

/**
 * One company entry with a requirement title and its count.
 */
internal data class RequirementCompany(val id: CompanyId, val company: Company, val requirementTitle: String, val requirementCount: Long)
