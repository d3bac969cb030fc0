package home

import app.rx.dispatch.ObservableExtensions
import io.reactivex.rxjava3.internal.functions.Functions
import home.card.CardState
import home.card.CardStateSource
import app.items.ItemIterator
import app.items.ItemList
import app.client.MappingFunction
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import app.person2.PersonIdRawValueRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import app.scheduling.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
class PersonCardList(
        val cardDao: CardSqliteDataSource,
        private val rawIdRepository: PersonIdRawValueRepository) : CardStateSource {
    /**
     * Starts empty and stays empty until the change stream replaces it, so get throws on any index
     * until then.
     */
    private var items: List<CardState> = emptyList()

    override fun get(index: Int): CardState = items[index]

    override val size: Int get() {
        return items.size
    }

    override fun iterator(): Iterator<CardState> {
        return ItemIterator(this)
    }

    /**
     * Every subscriber sees an initial reset before any card change, so the list is rebuilt on
     * subscribe. Events are filtered, then loaded on a new thread; the list is replaced and told
     * on the main thread, and the one chain is shared among subscribers.
     */
    override fun changes(): Observable<ItemList.Change> = ObservableMap(
            ObservableDoOnEach(
                    ObservableExtensions.observeOnMainThread(ObservableMap(
                            ObservableFilter(
                                    cardDao.changes.startWithItem(CardSqliteDataSource.CardSourceReset()),
                                    { event: CardSqliteDataSource.CardSourceEvent ->
                                        // A reset always passes; an update passes only for profile cards.
                                        when (event) {
                                            is CardSqliteDataSource.CardSourceReset -> true
                                            is CardSqliteDataSource.CardSourceUpdate -> event.kind == net.dorviria.datasource.sqlite.Card.CardKind.Profile
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                            ).observeOn(Schedulers.newThread),
                            { _: CardSqliteDataSource.CardSourceEvent ->
                                // The plus button comes first, even when there is no card; the profile
                                // cards follow in display order, each shown by its own card image.
                                listOf<CardState>(CardState.CardHidden) + cardDao.getProfileCards().map { card ->
                                    CardState.Card(CardId(card.cardId), CardImage.Url(card.imageUrl), card.isPrimary, card.entryStatus, card.isActivated)
                                }
                            })),
                    { loaded: List<CardState> -> items = loaded }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION),
            MappingFunction.EMPTY_LIST_RESULT as Function<List<CardState>, ItemList.Change>).share()
}
