/*
 * Keeps a snapshot of the recent persons and builds it again on each signal. Query edits,
 * recent-access changes and card changes are merged, with one extra signal at the start. The
 * persons are read on the IO scheduler and stored on the main thread. The stream only ever emits
 * Unchanged, so listeners learn that a new snapshot exists but not which rows changed; get and
 * size read the last snapshot stored. Because the stream is shared, all subscribers use one
 * subscription to the three sources, and items stays empty until the first read completes.
 */
package app.list

import android.content.Context
import app.contact.card.cardImageFor
import app.contact.card.postItError
import app.contact.card.postItMessageFor
import app.contact.card.summarizedStatusOf
import app.contact.card.userIconOf
import app.items.ItemIterator
import app.items.ItemList
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.StringSource
import app.search2.SearchResultItem
import app.sqlite.RecentAccessStore
import app.sqlite.SQLiteLabel
import app.state.RecentCardSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

/**
 * The recently checked persons (LabelId.RECENTLY: the last ones opened, the latest first) as the
 * person rows above the search results, while the search box is empty. Read again when the query
 * turns empty or not, when a person is opened or forgotten (RecentAccessStore.changes) and when
 * cards change.
 */
class PersonCardList(
        private val context: Context,
        private val personDao: PersonDao,
        private val cardDao: CardSqliteDataSource,
        private val recentAccessStore: RecentAccessStore,
        private val query: StringSource
) : RecentCardSource {

    /**
     * Replaced as a whole list, only on the main thread; it is empty before the first read and
     * whenever the query has text.
     */
    private var items: List<SearchResultItem.Person> = emptyList()

    /**
     * startWithItem gives the first subscriber a read right away instead of waiting for a change.
     * The read runs on IO, and the new list is swapped in on main, where get and size are read.
     */
    private val sharedUpdates: Observable<ItemList.Change> = Observable
            .merge<Unit>(
                    query.observeChanges().map { Unit },
                    recentAccessChanges(),
                    cardDao.changes.map { Unit })
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
            .map { if (query.getValue().isEmpty()) readRecentPersons() else emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { items = it }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    /**
     * Every caller gets the same shared stream, so one signal causes one database read however
     * many listeners there are.
     */
    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    /** The persons opened or forgotten (RecentAccessStore.changes, an RxJava 2 relay). */
    private fun recentAccessChanges(): Observable<Unit> = Observable.create { emitter ->
        val subscription = RecentAccessStore.changes.subscribe { emitter.onNext(Unit) }
        // Disposing the wrapper also disposes the RxJava 2 subscription, so the relay keeps no
        // subscriber once the shared stream loses its last observer.
        emitter.setCancellable { subscription.dispose() }
    }

    override fun get(index: Int): SearchResultItem.Person = items[index]

    override val size
            get() = items.size

    override fun iterator() = ItemIterator(this)

    /**
     * Each label result may hold several persons; flatMap joins them in the order the DAO returns,
     * sorted by last display.
     */
    private fun readRecentPersons(): List<SearchResultItem.Person> =
            personDao.findPersonsByLabel(SQLiteLabel(LabelId.RECENTLY), PersonDao.OrderBy.LAST_DISPLAY)
                    .flatMap { it.persons }
                    .map { toRow(it) }

    /** The row of a person as the local search results show it (app.list.PersonCursorList). */
    private fun toRow(person: SQLitePerson): SearchResultItem.Person {
        // The person's numeric kind is mapped to a share scope, which serves as both the row's
        // kind and the basis of its link icon.
        val type = ShareScope.fromValue(person.personKind.value)
        @Suppress("DEPRECATION")
        val linkStatusIcon = LinkStatusIcon.fromKind(type, true)
        // The row's company, department, title and name all come from the card with the lowest
        // display order.
        val firstCard = person.lowestDisplayOrderCard
        return SearchResultItem.Person(
                personId = PersonId(person.personId),
                personKind = type,
                linkStatusIcon = linkStatusIcon,
                cardImage = cardImageFor(person),
                companyName = firstCard.companyName,
                department = firstCard.department,
                title = firstCard.title,
                nameOrUpdatingStatus = firstCard.fullName,
                summarizedEntryStatus = summarizedStatusOf(person),
                userIcon = userIconOf(person),
                sticky = postItMessageFor(person),
                alert = postItError(person, context)
        )
    }
}
