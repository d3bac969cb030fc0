package app.requirement

import net.dorviria.domain.company.CompanyId

/**
 * The company behind a requirement: its id, name and logo URL (null or empty when it has no logo).
 */
data class Company(val id: CompanyId, val name: String, val logoImageUrl: String?)
