/*
 * Creates a PersonDetailHeaderSource for a given person id. Every call gets a new instance wired
 * with the same data sources, Realm provider, status repository, resources and mapper this factory
 * holds. The factory keeps no state of its own beyond those dependencies.
 */
package app.person3

import app.model5.RealmProvider
import app.person.detail2.PersonDetailHeaderProvider
import app.person.detail2.PersonDetailIntent
import app.userstatus.UserStatusRepository

internal class PersonDetailFactory(
    private val cardDao: net.dorviria.datasource.sqlite.CardSqliteDataSource,
    private val sqliteDao: net.dorviria.datasource.sqlite.PersonDao,
    private val realmManager: RealmProvider,
    private val imageLoader: UserStatusRepository,
    private val stringProvider: PersonResources,
    private val iconProvider: PersonDetailMapper
) : PersonDetailIntent {
  override fun createPresenter(personId: net.dorviria.domain.person.PersonId): PersonDetailHeaderProvider =
      PersonDetailHeaderSource(personId, cardDao, sqliteDao, realmManager, imageLoader, stringProvider, iconProvider)
}
