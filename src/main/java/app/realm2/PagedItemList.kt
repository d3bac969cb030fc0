package app.realm2

import app.dispatch5.UseCaseSupplier
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Supplier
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

    // Shared stream: the container is acquired on the main thread while subscribed, each change
    // to it is recorded and reported as a change of the whole (zero- or one-row) list.
    @Suppress("UNCHECKED_CAST")
    private val pageObservable: Observable<ItemList.Change> = Observable.using(
            UseCaseSupplier(realmManager, this, 1) as Supplier<Pair<Realm, Container>>,
            { (_, acquired) -> objectChanges(acquired) },
            { (realm, _) -> container = null; realm.close() }
    )
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext { change -> container = change.`object` }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
            .share()

    override fun changes(): Observable<ItemList.Change> = pageObservable.hide()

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
