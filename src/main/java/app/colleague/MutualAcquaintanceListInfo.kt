/*
 * Carries a mutual-acquaintance list's title, its rows, and the person and company names.
 */
package app.colleague

data class MutualAcquaintanceListInfo(
    val title: String,
    val items: List<PersonListItem>,
    val personName: String,
    val companyName: String,
)
