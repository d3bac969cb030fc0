/*
 * Turns each personal search query string into stored results. An empty query resets the personal
 * item group. Any other query first reads company ids from SQLite, most recently exchanged first,
 * then runs PersonalSearchQueryAction with them in a Realm write transaction. Either way, the
 * query is then published as a SearchQuery to the mutable value given at construction.
 */
package app.data.realm

import android.database.Cursor
import app.database.SqlDatabase
import app.model.ItemGroup2
import app.model.PersonShareRecord
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.search2.SearchQuery
import app.webview.MutableValue
import callback.StringResultListener
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.company.CompanyId

class PersonalSearchStore(
    private val personDao: PersonDao,
    private val realmManager: RealmProvider,
    private val resultListener: MutableValue<SearchQuery>
) : StringResultListener {
    override fun clear() {
        realmManager.writeTransaction(PersonalSearchStore.PersonalSearchClearAction)
    }

    override fun accept(query: String) {
        if (query.length == 0) {
            realmManager.writeTransaction(PersonalSearchResetAction)
        } else {
            val companyIds: MutableList<CompanyId> = ArrayList()
            val database: SqlDatabase = personDao.helper.database
            var cursor: Cursor? = null

            try {
                database.beginTransaction()
                // One row per company id, ordered by the latest EXCHANGE_TIMESTAMP among its
                // persons' cards, newest first; this order becomes the result order.
                val query2 =
                    "SELECT COMPANY_ID, MAX(EXCHANGE_TIMESTAMP) AS MAX_EXCHANGE_TIMESTAMP FROM PERSONS INNER JOIN CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID GROUP BY COMPANY_ID ORDER BY MAX_EXCHANGE_TIMESTAMP DESC"
                cursor = database.rawQuery(query2, null)
                // No rows leaves companyIds empty, so the Realm action then stores no records.
                if (cursor!!.moveToFirst()) {
                    do {
                        companyIds.add(
                            CompanyId(
                                cursor.getString(0)
                            )
                        )
                    } while (cursor.moveToNext())
                }
                database.setTransactionSuccessful()
            } catch (e: Throwable) {
                if (cursor != null) {
                    cursor.close()
                }

                database.endTransaction()
                throw e
            }
            cursor?.close()

            database.endTransaction()
            realmManager.writeTransaction(PersonalSearchQueryAction(query, companyIds))
        }

        resultListener.accept(SearchQuery(query))
    }

    /**
     * Upserts an empty personal group with count zero, then also empties the items and count of
     * the stored copy.
     */
    object PersonalSearchClearAction : Function2<RealmQueries, Realm, Unit> {
        override fun invoke(queries: RealmQueries, realm: Realm) {
            val itemGroup = ItemGroup2()
            itemGroup.id = "ID_SEARCH_PERSONAL"
            itemGroup.count = 0
            itemGroup.items = RealmList<PersonShareRecord>()
            realm.copyToRealmOrUpdate(itemGroup)
            val itemGroup2 = realm.where(ItemGroup2::class.java)
                .equalTo("id", "ID_SEARCH_PERSONAL")
                .findFirst()
            if (itemGroup2 != null) {
                itemGroup2.items = RealmList<PersonShareRecord>()
                itemGroup2.count = 0
            }
        }
    }
}
