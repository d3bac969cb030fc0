package app.contacts2

import android.content.Context
import android.database.DatabaseUtils
import android.text.TextUtils
import app.contacts.ContactList
import app.items.ItemIterator
import app.sqlite.PersonCardQuery
import app.sqlite.SQLiteLabel
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId

/**
 * Lists the persons of a single company, sorted by name.
 */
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
    sortOrder = PersonCardStore.SortOrder.NAME,
    filter = SQLiteLabel(
      LabelId.MINUS_EIGHT,
      if (TextUtils.isEmpty(companyName)) "" else DatabaseUtils.sqlEscapeString(companyName)
    )
  )
  override fun changes() = store.updates
  override fun get(position: Int) = store.items[position]
  /**
   * This list is never selectable.
   */
  override fun isSelectable() = false
  override fun getSize() = store.size
  override fun iterator() = ItemIterator(this)
}
