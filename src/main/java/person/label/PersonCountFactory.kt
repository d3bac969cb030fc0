/*
 * Hands out a new PersonLabelCounter for a fixed label filter on each get call, so every caller
 * has its own caches and change streams.
 */
package person.label

import app.profile.card.IntSource
import app.profile.card.IntSourceProvider
import app.sqlite.PhotoDataStore
import app.sqlite.SQLiteLabel
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId

class PersonCountFactory(
    private val personDao: PersonDao,
    cardDao: CardSqliteDataSource,
    private val photoDataDao: PhotoDataStore
) : IntSourceProvider {

    override fun get(): IntSource {
        val labelFilter = SQLiteLabel(LabelId.MINUS_TWO, "")
        return PersonLabelCounter(personDao, photoDataDao, labelFilter)
    }
}
