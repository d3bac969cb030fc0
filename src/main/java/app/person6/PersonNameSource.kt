/*
 * Returns the current user's photoUrl from the person DAO, read again on each access.
 */
package app.person6

import app.person2.PersonNameProvider
import net.dorviria.datasource.sqlite.PersonDao

class PersonNameSource(private val personDao: PersonDao) : PersonNameProvider {
    
    override val name: String get() = personDao.findMyPerson(false).photoUrl
    
}
