/*
 * Exposes the profile cards as an ItemList of TaggedCard entries keyed by card id. The list lives
 * in a cache, items, which the shared change stream fills on each reload and empties on dispose.
 * get, size and iterator read only that cache, so they show nothing until changes() has a
 * subscriber that has received a list.
 */
package card.view

import io.reactivex.rxjava3.internal.functions.Functions
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import app.model4.Tagged
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import app.person2.PersonIdRawValueRepository
import app.rx.dispatch.applySchedulers
import io.reactivex.rxjava3.core.Observable

class PersonList(
    val cardDao: CardSqliteDataSource,
    val personDao: PersonDao,
    meInfoRepository: CardRepository,
    val myPersonIdRawValueRepository: PersonIdRawValueRepository
) : ItemList<Tagged> {

    /**
     * Stays empty until the first emission; get(i) throws IndexOutOfBoundsException for any i
     * outside 0 until size.
     */
    private var items: List<Tagged> = emptyList()

    private val updateObservable: Observable<ItemList.Change>

    init {
        // Each card becomes a TaggedCard tagged with its cardId as a string; for example, id 42
        // gives "42".
        val mapped = ObservableMap<List<Card>, List<Tagged>>(meInfoRepository.observeCards()) { cards: List<Card> ->
            cards
                .map { card ->
                    TaggedCard(
                        card.cardId.toString(),
                        card
                    )
                }
        }.applySchedulers()
        // Clears the cached items when the subscription is disposed
        val withDispose = ObservableDoOnLifecycle(mapped, Functions.emptyConsumer()) { items = emptyList() }
        // Each emitted list replaces the cached items before the Unchanged change is emitted, so
        // observers reading the list see the new data.
        val withNext = ObservableDoOnEach(withDispose, { list: List<Tagged> -> items = list }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Observers receive only Unchanged. share keeps one upstream subscription for all
        // observers, so the clear on dispose runs only once the last observer leaves.
        updateObservable = ObservableMap(withNext) { _: List<Tagged> -> ItemList.Change.Unchanged }
            .cast(ItemList.Change::class.java)
            .share()
    }

    override fun changes(): Observable<ItemList.Change> {
        return updateObservable
    }

    override fun get(i: Int): Tagged {
        return items[i]
    }

    override val size: Int get() {
        return items.size
    }

    override fun iterator(): Iterator<Tagged> {
        return ItemIterator(this)
    }
}
