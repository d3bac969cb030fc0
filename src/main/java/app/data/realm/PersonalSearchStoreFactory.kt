/*
 * Builds a personal search store per call, wiring the shared person DAO and Realm provider to the
 * caller's SearchQuery value, which receives each accepted query.
 */
package app.data.realm

import app.model5.RealmProvider
import app.search2.SearchQuery
import app.webview.MutableValue
import callback.StringListenerFactory
import callback.StringResultListener
import net.dorviria.datasource.sqlite.PersonDao

class PersonalSearchStoreFactory(
    private val personDao: PersonDao,
    private val realmManager: RealmProvider
) : StringListenerFactory {
    override fun createListener(query: MutableValue<SearchQuery>): StringResultListener {
        return PersonalSearchStore(this.personDao, this.realmManager, query)
    }
}
