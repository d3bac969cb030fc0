/*
 * Exposes the repository's summaries as an item list of display rows, converting each emission on
 * the Android main thread. Each emission stores the converted rows and then sends only Unchanged,
 * so observers must re-read size and get after every signal.
 */
package galrilia

import android.content.Context
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

class GalriLiaItemList(private val context: Context, repository: GalriLiaSummaryRepository) :
    ItemList<GalriLiaItem> {

    private var items: List<GalriLiaItem> = emptyList()
    /**
     * Shared through publish and refCount, so the repository is subscribed only while at least one
     * observer is attached, and the rows stay empty or stale at other times.
     */
    val liveItems: Observable<ItemList.Change> = repository.read()
        .toObservable()
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .doOnNext { summaries -> items = summaries.map { it.toGalriLiaItem(context) } }
        .map { ItemList.Change.Unchanged }
        .cast(ItemList.Change::class.java)
        .publish()
        .refCount()

    override val size: Int
        get() = items.size

    override fun get(i: Int) = items[i]

    /** The rows of the latest emission, read by the adapter on bind. */
    val itemList: List<GalriLiaItem> get() = items

    override fun iterator() = ItemIterator(this)

    override fun changes(): Observable<ItemList.Change> = liveItems
}
