/*
 * Joins the two supertypes into one type that adds no members.
 */
package app.post.item

import pr.CandidateSearcher
import pr.PersonRepository

interface PostSource: PersonRepository, CandidateSearcher
