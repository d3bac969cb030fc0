/*
 * Creates a PersonTagStore for a given person. It passes along the DAOs and own-person checker it
 * holds, plus the caller's show-all flag.
 */
package app.person.tags

import android.content.Context
import app.colleague.ConnectedColleagueStore
import app.colleague.PersonDetailObserver
import app.sqlite.LabelDao
import app.sqlite.PersonLabelStore
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.PersonIdMatcher
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

internal class PersonTagStoreFactory(
        private val context: Context,
        private val personDao: PersonDao,
        private val labelDao: LabelDao,
        private val labellingDao: PersonLabelStore,
        private val myPersonIdChecker: PersonIdMatcher
) : ConnectedColleagueStore {

    /**
     * Each call builds a new store and nothing is cached, so two calls for the same person give
     * separate stores with their own subscriptions.
     */
    override fun getStore(personId: PersonId, myTagShowAllStore: ReadOnlyBooleanFlow): PersonDetailObserver =
            PersonTagStore(context, personDao, labelDao, labellingDao,
                    myTagShowAllStore,
                    personId, myPersonIdChecker)
}
