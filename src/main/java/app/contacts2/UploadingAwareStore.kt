/*
 * Places the items of the uploading-card store before the base store's items in one list, and
 * merges both stores' change events into one shared stream.
 */
package app.contacts2

import app.contacts.ContactList
import app.contacts.ContactListItem
import app.items.ItemIterator
import app.items.ItemList

class UploadingAwareStore(
  private val baseStore: ContactList,
  private val uploadingCardItemStore: ImageLoader2,
): ContactList {
  private val updates: io.reactivex.rxjava3.core.Observable<ItemList.Change> = io.reactivex.rxjava3.core.Observable.merge(baseStore.changes(), uploadingCardItemStore.changes()).share()
  override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> = updates

  // Uploading cards are listed before the base items
  override fun get(position: Int): ContactListItem {
    return when {
      // Example: with 2 uploading items, positions 0 and 1 come from the uploading store and
      // position 3 maps to base item 1.
      position < uploadingCardItemStore.size -> uploadingCardItemStore[position]
      else -> baseStore[position - uploadingCardItemStore.size]
    }
  }

  override fun isSelectable() = baseStore.isSelectable() || uploadingCardItemStore.isSelectable()
  /**
   * The combined length: the uploading items plus the base items.
   */
  override val size get() = baseStore.size + uploadingCardItemStore.size
  override fun iterator() = ItemIterator(this)
}
