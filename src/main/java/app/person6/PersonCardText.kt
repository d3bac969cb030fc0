/*
 * Queries the person's first card email on each getValue call; a missing person, card or email
 * yields an empty Option rather than an error.
 */
package app.person6

import app.person2.StringOptionSource
import core.option.Option
import core.option.toOption
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

class PersonCardText(private val personDao: PersonDao, private val personId: PersonId) :
    StringOptionSource {
    override fun getValue(): Option<String> = personDao.findPerson(personId.value, false)
        ?.firstCard
        ?.email
        .toOption()
}
