/*
 * Presents two company row lists as one by handing every call to a ConcatenatedList built from
 * first, then second. Changes, size, get and iteration all come from that combined list.
 */
package app.realm2

import app.companylist.CompanyListRow
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import stream.ItemStream
import io.reactivex.rxjava3.core.Observable
class ConcatenatedCompanyList(first: ItemList<CompanyListRow>, second: ItemList<CompanyListRow>) : ItemStream, ItemList<CompanyListRow> {

    private val items = ConcatenatedList(listOf(first, second))

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): CompanyListRow = items[index]

    override val size: Int get() = items.size

    /**
     * ItemIterator walks the combined list, so iteration goes through the same get and size as
     * callers use.
     */
    override fun iterator(): Iterator<CompanyListRow> = ItemIterator(items)
}
