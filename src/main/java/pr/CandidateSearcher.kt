/*
 * Contract for looking up mention candidates that match a search text.
 */
package pr

interface CandidateSearcher {
    fun searchCandidates(textToSearch: String): List<MentionCandidate>
}
