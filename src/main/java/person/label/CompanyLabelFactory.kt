package person.label

import app.profile.card.IntSource
import app.sqlite.PhotoDataStore
import app.sqlite.SQLiteLabel
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import store.KeyedStoreProvider

class CompanyLabelFactory(
    private val personDao: PersonDao,
    cardDao: CardSqliteDataSource,
    private val photoDataDao: PhotoDataStore
) : KeyedStoreProvider<String, IntSource> {

    override fun get(companyName: String): IntSource {
        // PersonCardQuery binds the name as an argument, so it goes in unquoted (an empty name: the
        // cards with no company name).
        return PersonLabelCounter(personDao, photoDataDao, SQLiteLabel(LabelId.MINUS_EIGHT, companyName))
    }
}
