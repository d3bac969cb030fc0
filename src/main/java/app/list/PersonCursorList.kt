/*
 * Runs a full-text person search for each query the publisher emits and keeps the resulting cursor
 * as the list's backing store. get moves that cursor to a row and builds a person item from it, so
 * items exist only after changes() has been subscribed and has produced a cursor.
 */
package app.list

import android.content.Context
import android.database.Cursor
import app.contact.card.cardImageFor
import app.contact.card.postItError
import app.contact.card.postItMessageFor
import app.contact.card.summarizedStatusOf
import app.contact.card.userIconOf
import app.items.ItemIterator
import app.items.ItemList
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.rx.dispatch.applySchedulers
import app.search2.SearchQuery
import app.search2.SearchResultItem
import app.sqlite.FullTextSearch
import app.state.GroupItemSource
import app.webview.ValueSource as ValuePublisher
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

/**
 * An [ItemList] for [Person][SearchResultItem.Person] items.
 */
class PersonCursorList(
        private val context: Context,
        private val personFTS: FullTextSearch,
        private val updates: ValuePublisher<SearchQuery>
) : GroupItemSource {

    /**
     * Replaced with each new search result; size reads its row count and is 0 while it is null.
     */
    private var cursor: Cursor? = null

    /**
     * using ties the cursor to the subscription, so disposing closes the current cursor. doOnNext
     * closes the previous cursor before storing the new one, which keeps at most one search cursor
     * open. share keeps a single search pipeline for all observers.
     */
    private val sharedUpdates: Observable<ItemList.Change> = Observable
            .using(
                    { Unit },
                    { updates.observeChanges().map { query -> personFTS.search(query) } },
                    { cursor?.close() })
            .applySchedulers()
            .doOnNext { cursor?.close(); cursor = it }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    override fun get(index: Int): SearchResultItem.Person {
        // Throws when no search result has arrived yet.
        val cursor = cursor!!
        // moveToPosition fails for an index outside the cursor's rows.
        if (!cursor.moveToPosition(index)) {
            throw IllegalStateException()
        }
        // Built on every call from whichever cursor is current.
        val columnIndexCache = PersonDao.ColumnIndexCache(cursor)
        val personWithCards = PersonDao.readPerson(cursor, columnIndexCache)
        val type = ShareScope.fromValue(personWithCards.personKind.value)
        @Suppress("DEPRECATION")
        val linkStatusIcon = LinkStatusIcon.fromKind(type, true)
        // Company, department, title and name all come from the person's lowest-display-order
        // card.
        val firstCard = personWithCards.lowestDisplayOrderCard
        return SearchResultItem.Person(
                personId = PersonId(personWithCards.personId),
                personKind = type,
                linkStatusIcon = linkStatusIcon,
                cardImage = cardImageFor(personWithCards),
                companyName = firstCard.companyName,
                department = firstCard.department,
                title = firstCard.title,
                nameOrUpdatingStatus = firstCard.fullName,
                summarizedEntryStatus = summarizedStatusOf(personWithCards),
                userIcon = userIconOf(personWithCards),
                sticky = postItMessageFor(personWithCards),
                alert = postItError(personWithCards, context)
        )
    }

    override val size
            get() = cursor?.count ?: 0

    override fun iterator() = ItemIterator(this)
}
