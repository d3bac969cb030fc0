/*
 * Lists the people tied to one company name, sorted by name, by wrapping a section store. That
 * store is filtered by a label made from LabelId.MINUS_EIGHT and the company name. Reads and
 * change events are passed straight through to it.
 */
package app.contacts2

import android.content.Context
import android.text.TextUtils
import app.contacts.ContactList
import app.items.ItemIterator
import app.sqlite.PersonCardQuery
import app.sqlite.SQLiteLabel
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import app.contacts2.ContactSectionListStore as PersonCardStore

class CompanyNameContactListStore(
  context: Context,
  cardDao: CardSqliteDataSource,
  personDao: PersonDao,
  contactDao: PersonCardQuery,
  companyName: String
): ContactList {
  private val store = PersonCardStore(
    context,
    personDao,
    contactDao,
    cardDao,
    sortBy = PersonCardStore.SortOrder.NAME,
    label = SQLiteLabel(
      LabelId.MINUS_EIGHT,
      if (TextUtils.isEmpty(companyName)) "" else companyName
    )
  )
  override fun changes() = store.changes()
  override fun get(position: Int) = store[position]
  /**
   * Always false, whatever the wrapped store reports.
   */
  override fun isSelectable() = false
  override val size get() = store.size
  override fun iterator() = ItemIterator(this)
}
