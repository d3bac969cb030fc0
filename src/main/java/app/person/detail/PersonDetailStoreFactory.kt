/*
 * Builds a PersonDetailStore for a person key. It wires a Realm store and a SQLite store for the
 * same PersonId under one selector, and the selector uses the factory's RealmProvider and
 * PersonDao.
 */
package app.person.detail

import android.content.Context
import app.environment.EnvironmentConfig
import app.model5.RealmProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

class PersonDetailStoreFactory(
    private val realmManager: RealmProvider,
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val context: Context,
    private val environmentConfiguration: EnvironmentConfig
) : KeyedStoreProvider<Any, PersonDetailStore>
{
    /**
     * A key that is not a PersonId throws ClassCastException; each call builds new stores instead
     * of reusing earlier ones.
     */
    override fun get(key: Any): PersonDetailStore = (key as PersonId).let { personId ->
        PersonDetailStore(
            realmManager = realmManager,
            personDao = personDao,
            realmStore = PersonDetailRealmStore(
                realmManager = realmManager,
                personId = personId,
                context = context,
                environmentConfiguration = environmentConfiguration
            ),
            sqliteStore = PersonDetailSqliteStore(
                personDao = personDao,
                cardDao = cardDao,
                personId = personId
            ),
            personId = personId
        )
    }
}
