/*
 * Presents two user row lists as one by handing every call to a ConcatenatedList built from first,
 * then second. Changes, size, get and iteration all come from that combined list.
 */
package app.realm2

import app.companylist.UserListRow
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import stream.ItemFeed
import io.reactivex.rxjava3.core.Observable
class ConcatenatedPageList(first: ItemList<UserListRow>, second: ItemList<UserListRow>) : ItemFeed, ItemList<UserListRow> {

    private val items = ConcatenatedList(listOf(first, second))

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): UserListRow = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<UserListRow> = ItemIterator(items)
}
