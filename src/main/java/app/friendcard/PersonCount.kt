package app.friendcard

import app.datasource.query.filterRecords
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao

class PersonCount(
    private val personDao: PersonDao
) : ValueSource<Int> {

    /**
     * Null means the count must be read again from personDao on the next access.
     */
    private var cachedCount: Int? = null

    override fun getValue(): Int =
        cachedCount ?: personDao.count().also { cachedCount = it }

    override fun observeChanges(): Observable<Int> {
        // Only removals and creations change the count, so the cache is dropped on those events.
        return personDao.filterRecords { event ->
            when (event) {
                // Only removals and creations clear the cache; initial, exchange-date and update events
                // are filtered out.
                CardEvent.Initial, is CardEvent.ExchangeDate -> false
                CardEvent.Removed -> true
                is CardEvent.Created -> true
                is CardEvent.Updated -> false
            }
        }
            .doOnNext { cachedCount = null }
            .map { getValue() }
    }
}
