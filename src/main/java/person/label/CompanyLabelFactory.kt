package person.label

import android.database.DatabaseUtils
import android.text.TextUtils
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
        // An empty name stays empty instead of becoming a quoted empty string, so the label gets
        // no company filter.
        val escapeCompanyName = if (TextUtils.isEmpty(companyName)) "" else DatabaseUtils.sqlEscapeString(companyName)
        // The escaped name already carries SQL quotes and must not be quoted again.
        return PersonLabelCounter(personDao, photoDataDao, SQLiteLabel(LabelId.MINUS_EIGHT, escapeCompanyName))
    }
}
