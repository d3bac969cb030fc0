/*
 * Snapshots a person's first-card name fields, kind flags and photo URL at construction. Eight and
 * Friend people count as editable, and isLinked reports that same value, so a Profile person is
 * neither editable nor linked.
 */
package app.contact.card

import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import app.person2.PersonSummary

class PersonCardSummary(person: SQLitePerson) : PersonSummary {
    override val personId = PersonId(person.personId)
    override val name = person.firstCard.fullName
    override val companyName = person.firstCard.companyName
    override val department = person.firstCard.department
    override val title = person.firstCard.title
    val isEditable = person.personKind == SQLitePerson.PersonKind.Eight || person.personKind == SQLitePerson.PersonKind.Friend
    val isProfile = person.personKind == SQLitePerson.PersonKind.Profile
    val iconUrl = person.photoUrl
    override val isLinked: Boolean
        get() = isEditable
}
