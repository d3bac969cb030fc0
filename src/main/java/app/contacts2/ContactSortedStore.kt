/*
 * Keeps one contact list per sort order and routes every read to the list for the current order.
 * Each list wraps a person or company source with the uploading-card items and the shared
 * recommendations. On every call, selectedIndex() reads the sort-order store. Change events are
 * tagged with their store's index and dropped unless that store is the selected one. A sort-order
 * switch emits Unchanged so that views re-read size and items from the newly selected store.
 */
package app.contacts2

import android.content.Context
import app.contacts.ContactList
import app.contacts.ContactListItem
import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderStore
import app.items.ItemIterator
import app.items.ItemList
import app.sqlite.PersonCardQuery
import app.sqlite.SQLiteLabel
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import app.contacts2.CombinedPeopleRecommendations as RecommendationMergedStore
import app.contacts2.ContactSectionListStore as PersonCardStore

class ContactSortedStore(
  context: Context,
  personDao: PersonDao,
  contactDao: PersonCardQuery,
  cardDao: CardSqliteDataSource,
  uploadingCardItemStore: ImageLoader2,
  private val contactSortOrderStore: ContactSortOrderStore,
  collaboratablePeopleRecommendationStore: CollaboratablePeopleRecommendationStore
): ContactList {

  /**
   * The array order must match selectedIndex(): 0 is sorted by exchange date, 1 by name, 2 by
   * company. Reordering one without the other would show the wrong list. All three lists receive
   * the same uploading store and recommendation store.
   */
  private val stores = arrayOf(
    RecommendationMergedStore(UploadingAwareStore(PersonCardStore(context, personDao, contactDao, cardDao, PersonCardStore.SortOrder.EXCHANGED_DATE, SQLiteLabel(LabelId.MINUS_TWO, "")), uploadingCardItemStore ),  collaboratablePeopleRecommendationStore),
    RecommendationMergedStore(UploadingAwareStore(PersonCardStore(context, personDao, contactDao, cardDao, PersonCardStore.SortOrder.NAME, SQLiteLabel(LabelId.MINUS_TWO, "")), uploadingCardItemStore), collaboratablePeopleRecommendationStore),
    RecommendationMergedStore(UploadingAwareStore(SQLiteCompanyContactListItemStore(context, personDao, contactDao, cardDao), uploadingCardItemStore) , collaboratablePeopleRecommendationStore)
  )

  // Forwards only the changes of the store for the current sort order, plus sort order switches
  private val updates: io.reactivex.rxjava3.core.Observable<ItemList.Change> = io.reactivex.rxjava3.core.Observable.merge(
    io.reactivex.rxjava3.core.Observable.merge(
          stores.mapIndexed { index, store ->
            store.changes().map({ change: ItemList.Change -> index to change })
          }
        ).filter({ (index, _) -> index == selectedIndex() }).map({ (_, change) -> change }),
    contactSortOrderStore.observeChanges().map({ ItemList.Change.Unchanged })
  ).share()

  /**
   * Delegates to the selected store. For the company list, this reports whether a reload is
   * pending rather than whether items can be selected.
   */
  override fun isSelectable(): Boolean {
    return stores[selectedIndex()].isSelectable()
  }
  /**
   * Nothing is cached. size and get both look up the sort order again, so they follow the current
   * order.
   */
  override val size get() = stores[selectedIndex()].size
  override fun get(position: Int): ContactListItem {
    return stores[selectedIndex()][position]
  }
  override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> = updates
  override fun iterator() = ItemIterator(this)

  /**
   * The when covers every sort order, so it needs no else branch. For example, COMPANY_NAME gives
   * 2, which selects the store built on SQLiteCompanyContactListItemStore.
   */
  private fun selectedIndex(): Int = when (contactSortOrderStore.getValue()) {
    ContactSortOrder.EXCHANGED_DATE -> 0
    ContactSortOrder.PERSON_NAME -> 1
    ContactSortOrder.COMPANY_NAME -> 2
  }
}
