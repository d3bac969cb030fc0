/*
 * Runs person lookups off the main thread and keeps the latest result list for index access. A
 * query cancels the pending lookup and starts a coroutine on the main dispatcher. That coroutine
 * waits for an IO-context lookup, stores the list and emits a change. Size, get and iteration all
 * read the stored list, which stays empty until the first lookup completes.
 */
package chat.members

import app.chat4.ChatQueryListener
import app.items.ItemIterator
import app.items.ItemList
import app.items.ItemList.Change
import app.items.ItemList.Change.Unchanged
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import app.sqlite.FullTextSearch
import app.sqlite.SQLiteLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.label.Label

/**
 * List of card holders as search results for in-app queries
 */
class PersonInAppSearchResultStore(private val personFTS: FullTextSearch, private val personDao: PersonDao) :
    ItemList<SQLitePerson>, ChatQueryListener {

    private val changeRelay = PublishRelay.create<Change>()
    /**
     * New subscribers get an immediate Unchanged so they read the current list at once, and hide
     * keeps callers from pushing values into the relay.
     */
    override fun changes(): Observable<Change> = changeRelay.hide().startWithItem(Unchanged)

    private var queryJob: Job? = null

    override fun query(query: String) {
        queryJob?.cancel()
        // Launched on Main, so results is assigned and the change is emitted on the main thread.
        queryJob = GlobalScope.launch(Dispatchers.Main) {
            results = withContext(Dispatchers.IO) {
                // Serializes overlapping lookups; an earlier launch is cancelled by a later one,
                // so its results are discarded.
                synchronized (this@PersonInAppSearchResultStore) {
                    // Only a truly empty string lists by label; a blank but non-empty query still
                    // goes to full-text search.
                    if (query.isEmpty()) {
                        // List the card holders under the Eight label
                        val label = Label.Eight()
                        val dbLabel = SQLiteLabel(label.labelId, label.name)
                        // Indexing with [0] requires the label lookup to return at least one
                        // group, and its persons come ordered by exchange.
                        personDao.findPersonsByLabel(dbLabel, PersonDao.OrderBy.EXCHANGE)[0].persons
                    } else {
                        // Keeps only full-text matches of person kind Eight, in the order the
                        // search returned them.
                        personFTS.searchPersons(query, PersonDao.OrderBy.EXCHANGE)
                            .filter { it.personKind == SQLitePerson.PersonKind.Eight }
                    }
                }
            }

            // Emitted after results is assigned, so subscribers that re-read size and get see the
            // new list.
            changeRelay.accept(Unchanged)
        }
    }

    override val size: Int
        get() = results.size

    override fun get(index: Int): SQLitePerson {
        return results[index]
    }

    override fun iterator(): Iterator<SQLitePerson> {
        return ItemIterator(this)
    }

    /**
     * Results of the query performed last
     */
    private var results: List<SQLitePerson> = emptyList()
}
