/*
 * Single type offering both person lookup by id and candidate search.
 */
package pr

interface PersonSource : PersonRepository, CandidateSearcher
