/*
 * Pairs a company id with its people's names and an optional exchange date string.
 */
package app.sqlite

data class CompanyPersons(
    val companyId: String,
    val exchangeDate: String?,
    val personNames: List<String>
)
