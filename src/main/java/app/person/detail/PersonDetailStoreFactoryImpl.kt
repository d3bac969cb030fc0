/*
 * Builds the menu-item store for a person. It pairs the same Realm and SQLite PersonDetailStore
 * chain that PersonDetailStoreFactory builds with the share-status flow that PersonFlagFlowFactory
 * returns for that PersonId.
 */
package app.person.detail

import android.content.Context
import app.environment.EnvironmentConfig
import app.model5.RealmProvider
import app.person.detail2.PersonFlagFlowFactory
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

class PersonDetailStoreFactoryImpl(
    private val realmManager: RealmProvider,
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val personDetailShareStatusStoreFactory: PersonFlagFlowFactory,
    private val environmentConfiguration: EnvironmentConfig,
    private val context: Context
) : KeyedStoreProvider<Any, ProfileCardDetailMenuItemsStore>
{
    /**
     * The key must be a PersonId, or the cast throws. Every call creates a fresh profile store
     * chain and requests the flag flow again. The same realmManager goes to the profile stores and
     * to the menu store, which builds its items inside a readQuery.
     */
    override fun get(key: Any) : ProfileCardDetailMenuItemsStore = (key as PersonId).let { personId ->
        ProfileCardDetailMenuItemsStore(
            personProfileSource = PersonDetailStore(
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
            ),
            personDetailShareStatusStore = personDetailShareStatusStoreFactory.getFlow(personId),
            realmManager = realmManager
        )
    }
}
