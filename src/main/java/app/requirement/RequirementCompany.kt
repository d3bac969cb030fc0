/*
 * Pairs a company with its id, a requirement title and a count of requirements.
 */
package app.requirement

import net.dorviria.domain.company.CompanyId

data class RequirementCompany(val id: CompanyId, val company: Company, val requirementTitle: String, val requirementCount: Long)
