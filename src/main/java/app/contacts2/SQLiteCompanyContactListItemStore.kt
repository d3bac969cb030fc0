/*
 * Builds an index of companies from the person records. Records are grouped by company name and
 * counted, then sorted by a SortKey of the name reading. They are emitted as an initial header
 * followed by that initial's companies. Loading is lazy: a read starts a background load and
 * returns the items loaded so far. When the load ends, itemsSubject emits Unchanged so that
 * subscribers read again. Exchange-date and removal events from the card and person sources mark
 * the items for reload.
 */
package app.contacts2

import android.content.Context
import app.contacts.ContactList
import app.contacts.ContactListItem
import app.datasource.query.filterRecords
import app.items.ItemIterator
import app.items.ItemList
import app.alsaria.SortKey
import app.rx.dispatch.observableScheduleOn
import app.sqlite.PersonCardQuery
import app.sqlite.SQLiteLabel
import app.sqlite.StringPairCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.eightapp.R
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId

class SQLiteCompanyContactListItemStore(
  private val context: Context,
  personDao: PersonDao,
  private val contactDao: PersonCardQuery,
  cardDao: CardSqliteDataSource,
): ContactList {
  /**
   * Set and cleared only inside the main-thread coroutine, so it prevents overlapping loads.
   */
  private var loading = false
  private var items: List<ContactListItem> = emptyList()
  private val itemsSubject = com.jakewharton.rxrelay3.PublishRelay.create<ItemList.Change>()
  /**
   * Starts true, so the first size or get call triggers the first load.
   */
  private var needsReload = true

  // Data changes mark the cached items for reload
  private val updates: io.reactivex.rxjava3.core.Observable<ItemList.Change> = io.reactivex.rxjava3.core.Observable.merge(
    io.reactivex.rxjava3.core.Observable.merge<Any>(
          cardDao.changes,
          personDao
            .filterRecords {
              // Only exchange-date changes and removals mark a reload. The initial event,
              // creations and updates are ignored.
              when(it) {
                CardEvent.Initial -> false
                is CardEvent.Created, is CardEvent.Updated -> false
                is CardEvent.ExchangeDate, CardEvent.Removed -> true
              }
            }
        ).observableScheduleOn().doOnNext({ needsReload = true }).map<ItemList.Change>({ ItemList.Change.Unchanged }),
    itemsSubject
  ).share()

  // Starts a background reload when needed and returns the items loaded so far
  private fun requireItems(): List<ContactListItem> {
    if (needsReload) {
      // Every read while a reload is pending launches a coroutine. The flags are checked again
      // inside it, so only the first of these runs a load while the others exit.
      GlobalScope.launch(Dispatchers.Main) {
        if (loading || !needsReload) return@launch
        loading = true
        // This is cleared before the load starts, so a change that arrives during the load marks
        // the list for another reload.
        needsReload = false

        // The load runs on the IO dispatcher and resumes on Main before the items are replaced.
        items = load()
        loading = false
        // Tells subscribers to re-read. Until this point they see the previous items, which are
        // empty on the first load.
        itemsSubject.accept(ItemList.Change.Unchanged)
      }
    }
    return items
  }

  /**
   * Collects (company name, name reading) pairs for persons ordered by company, using the
   * MINUS_TWO label.
   */
  private suspend fun load(): List<ContactListItem> = withContext(Dispatchers.IO) {
    val records = ArrayList<Pair<String, String>>()
    contactDao
      .queryPersons(
        order = PersonDao.OrderBy.COMPANY,
        label = SQLiteLabel(LabelId.MINUS_TWO, ""),
        onRow = StringPairCollector(records)
      )

    // Example: the records ("Acme","acme"), ("Acme","acme") and ("","") give one
    // Company("Acme","acme",2), and the empty-name group is dropped. The reading comes from the
    // first record of each group.
    records.asSequence()
      .groupBy { it.first }
      .filterKeys { it.isNotEmpty() }
      .mapNotNull {
        it.value.firstOrNull()
          ?.let { (name, nameReading) ->
            Company(name, nameReading, it.value.size)
          }
      }
      .map { SortKey(it.nameReading) to it }
      .sortedBy { it.first }
      .groupBy { (sortKey, _) -> sortKey.initial }
      .map { (initial, companies) ->
        val initialItem =
          ContactListItem.PersonInitialItem.CompanyNameInitial(initial?.toString() ?: context.getString(R.string.contact_index_others))
        val contactItems = companies.map {
          val company = it.second
          ContactListItem.Company(company.name, company.personCount)
        }
        // Each group becomes its header followed by its companies, and flatten joins the groups in
        // sorted order.
        listOf(initialItem) + contactItems
      }.flatten()
  }

  override fun changes() = updates
  override val size get() = requireItems().size
  override fun get(position: Int) = requireItems()[position]
  override fun iterator() = ItemIterator(this)

  /**
   * Reports true while a reload is pending or running, not whether the items can be selected.
   */
  override fun isSelectable() = needsReload || loading


  private data class Company(
    val name: String,
    val nameReading: String,
    val personCount: Int,
  )
}
