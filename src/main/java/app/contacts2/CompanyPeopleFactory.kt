/*
 * Turns a company name into a CompanyPeopleSource by building a CompanyNameContactListStore for it
 * from the context and the three data sources this factory holds; each call constructs a fresh
 * store.
 */
package app.contacts2

import android.content.Context
import app.contacts.FactoryFunction
import app.sqlite.PersonCardQuery
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class CompanyPeopleFactory(
    private val context: Context,
    private val cardDao: CardSqliteDataSource,
    private val personDao: PersonDao,
    private val contactDao: PersonCardQuery,
) : FactoryFunction<String, CompanyPeopleSource> {

    override fun get(companyName: String): CompanyPeopleSource {
        return CompanyNameContactListStore(context, cardDao, personDao, contactDao, companyName)
    }
}
