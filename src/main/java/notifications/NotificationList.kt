/*
 * Exposes one feed source that combines status items with the insertions from a page source
 * through InsertedList. Change events, item lookup and size are all delegated to that combined
 * list, and iteration walks it by position.
 */
package notifications

import app.items.InsertedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.mileno.FeedItem
import app.mileno.MileNoItemPageSource
import app.mileno.MileNoItemSource
import app.mileno.MileNoStatusSource
import io.reactivex.rxjava3.core.Observable
class NotificationList(
    statusSource: MileNoStatusSource,
    pageSource: MileNoItemPageSource
) : MileNoItemSource {
  private val items = InsertedList<FeedItem>(statusSource.map { it }, pageSource)

  override fun changes(): Observable<ItemList.Change> = items.changes()

  override fun get(position: Int) = items[position]

  override val size get() = items.size

  override fun iterator() = ItemIterator(this)
}
