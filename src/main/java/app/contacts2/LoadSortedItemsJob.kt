/*
 * Builds the flattened section list for a ContactSectionListStore from a person query, in one of
 * two layouts chosen by the store's sort order. Each section is a header item followed by the
 * PersonId items of its members, all in one list. The job reads the store's context, query object
 * and label, and the store runs it off the main thread.
 */
package app.contacts2

import app.contacts.ContactListItem
import app.alsaria.SortKey
import app.sqlite.LongPairCollector
import app.sqlite.LongStringPairCollector
import app.locale.isJa
import net.eightapp.R
import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.sqlite.PersonDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

class LoadSortedItemsJob(private val store: ContactSectionListStore) {

    suspend fun load(): List<ContactListItem> {
        return when (store.sortBy) {
            ContactSectionListStore.SortOrder.NAME -> {
                val result = arrayListOf<Pair<Long, String>>()

                store.contactDao.queryPersons(PersonDao.OrderBy.NAME, store.label, LongStringPairCollector(
                    result
                ))

                // People with equal SortKey values share a group, and the TreeMap then orders the
                // groups by SortKey comparison, while members keep the query's name order. A key
                // without an initial gets the "others" header.
                val sorted = result.groupBy { p -> SortKey(p.second) }
                val sortedMap = TreeMap(sorted)

                val resultItems = mutableListOf<ContactListItem>()
                for ((key, value) in sortedMap) {
                    val sectionKey = key.initial?.toString() ?: store.context.getString(R.string.contact_index_others)
                    val sectionItems = listOf<ContactListItem>(ContactListItem.PersonInitialItem.PersonNameInitial(sectionKey))

                    val sortedItems = value.map { p -> ContactListItem.PersonId(PersonId(p.first)) }
                    resultItems.addAll(sectionItems + sortedItems)
                }

                resultItems.map { it }
            }
            ContactSectionListStore.SortOrder.EXCHANGED_DATE -> {
                val sdf = SimpleDateFormat(
                    store.context.getString(R.string.common_date_format_4), preferredLocale(
                        store.context
                    )
                )
                val calendar = Calendar.getInstance(preferredLocale(store.context))
                val result = arrayListOf<Pair<Long, Long>>()

                store.contactDao.queryPersons(PersonDao.OrderBy.EXCHANGE, store.label, LongPairCollector(
                    result
                ))

                // groupBy keeps the order in which keys first appear, so section order follows the
                // query's exchange ordering rather than being sorted here.
                val sorted = result.groupBy { p -> p.second }

                val resultItems = mutableListOf<ContactListItem>()
                for ((key, value) in sorted) {
                    // The key holds the year and month as year * 100 + month
                    val intDate = key.toInt()
                    val year = intDate / 100
                    // Calendar months start at zero, so key 202403 gives year 2024 and month 2.
                    // The calendar is then set to 1 March 2024 and formatted as that month's
                    // header.
                    val month = intDate % 100 - 1
                    calendar[year, month] = 1
                    val sectionKey = sdf.format(calendar.time)
                    val sectionItems = listOf<ContactListItem>(
                        ContactListItem.PersonInitialItem.YearMonth(sectionKey)
                    )

                    val sortedItems = value.map { p -> ContactListItem.PersonId(PersonId(p.first)) }
                    resultItems.addAll(sectionItems + sortedItems)
                }

                resultItems
            }
        }
    }
}

/** Japanese when the app is shown in Japanese, otherwise US English (for the year-month headers). */
private fun preferredLocale(context: android.content.Context): java.util.Locale =
    if (isJa(context)) java.util.Locale.JAPAN else java.util.Locale.US
