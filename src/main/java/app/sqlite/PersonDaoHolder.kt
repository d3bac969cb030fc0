/*
 * Bundles a database provider with a PersonDao so both travel as one value.
 */
package app.sqlite

import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.PersonDao

class PersonDaoHolder(
    val dbHelper: DatabaseProvider,
    val personDao: PersonDao
)
