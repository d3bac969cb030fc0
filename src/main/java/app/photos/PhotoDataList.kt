/*
 * Adapts the store-backed photo list to the item list interface: reads are delegated and change
 * notifications are delivered on the main thread.
 */
package app.photos

import app.items.ItemIterator
import app.items.ItemList
import app.rx.dispatch.observeOnMainThread
import net.dorviria.datasource.sqlite.PhotoData
import io.reactivex.rxjava3.core.Observable

class PhotoDataList(private val source: app.photo.PhotoDataList) : ItemList<PhotoData> {

    override fun changes(): Observable<ItemList.Change> = source.changes().observeOnMainThread()

    override fun get(i: Int): PhotoData = source.get(i)

    override val size: Int
        get() = source.size

    override fun iterator() = ItemIterator(source)
}
