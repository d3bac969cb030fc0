/*
 * Pairs one company tag candidate with the list of user names related to it.
 */
package app.company.tag

data class CompanyTagCandidateItem(
    val candidate: CompanyTagCandidate,
    val relatedUserNames: List<String>,
)
