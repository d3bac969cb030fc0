package app.realm2

import app.acquire.ObjectAcquirer
import app.card.withCloseable
import app.disposal.ContainerDisposer
import app.items.ItemIterator
import app.items.ItemList
import app.mapping.ChangeMapper
import app.model5.RealmProvider
import app.paging.NextPageConsumer
import app.sources.ContainerChangesMapper
import io.realm.Realm
import io.realm.RealmObject
import io.reactivex.rxjava3.core.Observable
/**
 * A list of zero or one row that reports whether the container has another page.
 */
class PagedItemList<Item, Container : RealmObject>(
        realmManager: RealmProvider,
        val containerAcquirer: (Realm) -> Container,
        private val nextPageCreator: (Container) -> Item,
        private val nextPagePredicate: (Container) -> Boolean
) : ItemList<Item> {

    /**
     * Null until the stream delivers a container, so hasNextPage stays false until then.
     */
    var container: Container? = null

    private val pageObservable: Observable<ItemList.Change> = kc.f0_2(
            io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(
                    kc.z0_2(ObjectAcquirer(realmManager, this, 1), ContainerChangesMapper, ContainerDisposer(this, 5))
                            .N(yb.b_2.a()),
                    NextPageConsumer(this, 4),
                    io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            ),
            ChangeMapper(this, 5)
    ).G().withCloseable(hasNextPage())

    override fun changes(): Observable<ItemList.Change> = kc.a0_2(pageObservable)

    // Holds at most one row: the next-page item, shown while the container reports more pages.
    override fun get(index: Int): Item =
            if (index != 0 || !hasNextPage())
                /**
                 * The reported size is recomputed here and may differ from the value the condition
                 * saw if the container has changed since.
                 */
                throw IllegalStateException("Invalid index (${index}) or size (${if (hasNextPage()) 1 else 0}).")
            else
                nextPageCreator(container!!)

    /**
     * Size must agree with get: only index 0 is valid, and only while hasNextPage is true.
     */
    override val size: Int get() = if (hasNextPage()) 1 else 0

    override fun iterator(): Iterator<Item> = ItemIterator(this)

    fun hasNextPage(): Boolean {
        // A missing container counts as having no next page.
        return container?.let(nextPagePredicate) ?: false
    }
}
