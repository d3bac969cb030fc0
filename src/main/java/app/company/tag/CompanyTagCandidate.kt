/*
 * Holds one company's identifier, display name, tag name, address and logo URL as one immutable
 * value.
 */
package app.company.tag

data class CompanyTagCandidate(
    val companyId: String,
    val companyName: String,
    val tagName: String,
    val address: String,
    val logoUrl: String,
)
