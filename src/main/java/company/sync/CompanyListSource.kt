/*
 * Supplies ad insertions for the companies list, taken from AdFeedStore for the COMPANIES
 * placement. changes() merges three sources: company record changes, which reload the company
 * count; ad store state; and premium status changes, which are mapped to Unchanged. size gates the
 * ads. It is 0 until a positive company count has been loaded, and 0 whenever the user is premium.
 */
package company.sync

import app.ad2.AdFeedStore
import app.ad2.AdItem
import app.ad2.AdPlacement
import app.client.MappingFunction
import app.company.vp.CompanyListItem
import app.company.vp.CompanyListView
import app.datasource.query.filterRecords
import app.items.InsertedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.ListChangeMappers
import app.mapping.MapperFunction
import premium.PremiumStatusStore
import app.rx.dispatch.observeOnMainThread as prepare
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao

class CompanyListSource(
    private val repository: AdFeedStore,
    private val sqliteStore: PersonDao,
    private val premiumStatusStore: PremiumStatusStore,
) : CompanyListView {

    /**
     * The Unit seed makes the count load once before any record change arrives. Each later
     * matching event also triggers a recount on a new thread, then passes through prepare. After
     * that, loadedCount is written and the count becomes a list change.
     */
    private val state: Observable<ItemList.Change> =
        sqliteStore
            .filterRecords(StatusFilter)
            .observeOn(Schedulers.newThread())
            .map(MapperFunction.toDetailsSource)
            .startWithItem(Unit)
            .map { sqliteStore.companyCount() }
            .prepare()
            .doOnNext { loadedCount = it }
            .map(ListChangeMappers.fromCount)

    override fun changes(): Observable<ItemList.Change> =
        Observable.merge(
            state,
            repository.observeState(),
            premiumStatusStore.observeChanges()
                .map { ItemList.Change.Unchanged as ItemList.Change },
        ).startWithItem(ItemList.Change.Unchanged).prepare()

    override fun get(i: Int): InsertedList.Insertion<CompanyListItem> =
        (repository.itemsFor(AdPlacement.COMPANIES)[i] as AdItem).let {
            // The ad's position minus one is the insertion index, so an ad at position 3 goes in
            // at index 2.
            InsertedList.Insertion(it.position - 1, CompanyListItem.Ad(adItem = it))
        }

    override val size: Int
        get() =
        if (loadedCount > 0 && !premiumStatusStore.getValue().isPremium) repository.itemsFor(AdPlacement.COMPANIES).size
        else 0

    override fun iterator() = ItemIterator(this)

    private var loadedCount = 0

    /**
     * Only removals, updates and creations trigger a recount. Initial and ExchangeDate events are
     * dropped.
     */
    private object StatusFilter : (CardEvent) -> Boolean {
        override fun invoke(event: CardEvent) = when (event) {
            is CardEvent.Initial,
            is CardEvent.ExchangeDate -> false
            is CardEvent.Removed,
            is CardEvent.Updated,
            is CardEvent.Created -> true
        }
    }
}
