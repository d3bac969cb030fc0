/*
 * Holds a sectioned contact list that is loaded lazily and reloaded after data changes. Change
 * events only mark the items stale. The next read of size or get starts a background load through
 * LoadSortedItemsJob while still returning the previous items. The finished load is announced on
 * the same change stream, so callers must read again after each event.
 */
package app.contacts2

import android.content.Context
import net.dorviria.datasource.sqlite.Card
import app.contacts.ContactList
import app.contacts.ContactListItem
import app.datasource.query.filterRecords
import net.dorviria.datasource.sqlite.CardSqliteDataSource.CardSourceUpdate
import app.items.ItemIterator
import app.items.ItemList
import app.rx.dispatch.observeOnMainThread
import app.sqlite.PersonCardQuery
import app.sqlite.SQLiteLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class ContactSectionListStore(
    val context: Context,
    personDao: PersonDao,
    val contactDao: PersonCardQuery,
    cardDao: CardSqliteDataSource,
    val sortBy: SortOrder,
    val label: SQLiteLabel
) : ContactList {

    enum class SortOrder {
        NAME,
        EXCHANGED_DATE
    }

    private var items: List<ContactListItem> = emptyList()
    private val changes = com.jakewharton.rxrelay3.PublishRelay.create<ItemList.Change>()
    /**
     * Only card changes other than Profile-card updates, and person events that are Updated or
     * Removed, mark the list stale, on the main thread. Both paths and the post-load events reach
     * subscribers as Unchanged through one shared stream.
     */
    private val itemsFlow: io.reactivex.rxjava3.core.Observable<ItemList.Change> = io.reactivex.rxjava3.core.Observable.merge(
        io.reactivex.rxjava3.core.Observable.merge<Any>(
                    cardDao.changes.filter { it !is CardSourceUpdate || it.kind != Card.CardKind.Profile },
                    personDao.filterRecords {
                        when (it) {
                            CardEvent.Initial -> false
                            is CardEvent.Updated,
                            CardEvent.Removed -> true
                            is CardEvent.Created,
                            is CardEvent.ExchangeDate -> false
                        }
                    }
                ).observeOnMainThread().doOnNext(// The items are reloaded on the next access after the underlying data changed
                { loadPending = true }).map<ItemList.Change> { ItemList.Change.Unchanged },
        changes
    ).share()

    private var loadPending = true
    private var loading = false

    fun requireItems(): List<ContactListItem> {
        // The coroutine re-checks both flags, so several calls made before it runs start only one
        // load. Clearing loadPending before loading lets a change that arrives mid-load trigger
        // another load on the next access. Example: the first size read returns 0; once the load
        // finishes, Unchanged is emitted and the next read gives the loaded count.
        if (loadPending) {
            GlobalScope.launch(Dispatchers.Main) {
                if (loading || !loadPending) {
                    return@launch
                }
                loading = true
                loadPending = false
                items = withContext(Dispatchers.IO) {
                    LoadSortedItemsJob(this@ContactSectionListStore)
                        .load()
                }
                loading = false
                changes.accept(ItemList.Change.Unchanged)
            }
        }
        return items
    }

    override fun isSelectable(): Boolean =
        loadPending || loading

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        return itemsFlow
    }

    override fun get(index: Int): ContactListItem {
        return requireItems()[index]
    }

    override val size: Int
        get() = requireItems().size

    override fun iterator(): Iterator<ContactListItem> {
        return ItemIterator(this)
    }
}
