/*
 * Creates a new PersonCardText for each requested person id, all sharing one person DAO.
 */
package app.person6

import app.person2.PersonIdStringOptionSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

class PersonCardFactory(private val personDao: PersonDao) :
    PersonIdStringOptionSource {
    override fun get(personId: PersonId): PersonCardText = PersonCardText(personDao, personId)
}
