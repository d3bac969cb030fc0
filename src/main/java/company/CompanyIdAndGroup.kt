/*
 * Pairs a company identifier with a group string, compared by value.
 */
package company

import net.dorviria.domain.company.CompanyId

data class CompanyIdAndGroup(val companyId: CompanyId, val group: String)
