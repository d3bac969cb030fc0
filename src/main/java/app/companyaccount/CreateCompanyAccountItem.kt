/*
 * Carries one company's id, name and combined code-and-address text, plus the user's own name.
 */
package app.companyaccount

import net.dorviria.domain.company.CompanyId

data class CreateCompanyAccountItem(
    val companyId: CompanyId,
    val companyName: String,
    val codeAndAddress: String,
    val myName: String,
)
