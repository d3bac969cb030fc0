/*
 * Builds a fresh person search section for each call, wiring the injected data sources into the
 * four inputs PersonSearchResults takes.
 */
package app.list

import android.content.Context
import app.model5.RealmProvider
import app.search2.SearchQuery
import app.sqlite.FullTextSearch
import app.sqlite.RecentAccessStore
import app.state.SectionFactory
import app.state.SectionSource
import app.person2.StringSource
import app.userstatus.UserStatusRepository
import app.webview.ValueSource as ValuePublisher
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class PersonListFactory(
        private val context: Context,
        private val personDao: PersonDao,
        private val cardDao: CardSqliteDataSource,
        private val recentAccessDao: RecentAccessStore,
        private val realmManager: RealmProvider,
        private val userStatusStore: UserStatusRepository,
        private val personFTS: FullTextSearch
) : SectionFactory {

    override fun createSection(
            query: StringSource,
            updates: ValuePublisher<SearchQuery>
    ): SectionSource {
        // The query string source feeds PersonCardList, which fills the recent-card slot. The
        // update publisher drives PersonCursorList's full-text search, PersonalSearchCompanyList
        // is given the Realm provider, and the status repository is passed straight through. No
        // list instance is shared between sections.
        return PersonSearchResults(
                PersonCardList(
                        context = context,
                        personDao = personDao,
                        cardDao = cardDao,
                        recentAccessStore = recentAccessDao,
                        query = query
                ),
                PersonalSearchCompanyList(realmManager),
                PersonCursorList(
                        context = context,
                        personFTS = personFTS,
                        updates = updates
                ),
                userStatusStore
        )
    }
}
