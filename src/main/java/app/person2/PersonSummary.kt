/*
 * Read-only summary of a person, keyed by PersonId: name, title, company, department and link
 * flag.
 */
package app.person2

import net.dorviria.domain.person.PersonId

/**
 * 人物のサマリー情報を表す
 */
interface PersonSummary {
    val personId: PersonId
    val name: String
    val title: String
    val companyName: String
    val department: String
    val isLinked: Boolean
}
