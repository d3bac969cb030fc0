/*
 * Drives SharedContactListStore through an OrderedItems whose groups and has-more flag come from
 * two BehaviorRelays, so the test can push a loaded page and then the end of paging. It records
 * every row list that store.items() emits and checks the last one and the one before it.
 */
package app.contacts.shared

import org.robolectric.RuntimeEnvironment
import app.contacts.ContactSortOrder
import app.model4.ShareScope
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.BehaviorRelay
import contactitem.PersonListItem
import core.option.None
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import melbebex.MelbeBexBasic
import net.dorviria.domain.person.PersonId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The shared contacts rows: top anchor, a header per group, its people, and a loading row while pages remain. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SharedContactListStoreTest {

    /**
     * Both relays start with a value, so the getters' value!! never meets an empty relay.
     */
    private val groups = BehaviorRelay.createDefault(listOf<SharedContactGroup>())
    private val hasNext = BehaviorRelay.createDefault(true)

    private val items = object : OrderedItems {
        // Reads the relay's current value on each access rather than a value taken once.
        override val items: List<SharedContactGroup> get() = groups.value!!
        override val count: Int = 1
        override val hasMore: Boolean get() = hasNext.value!!
        override val position: Int = 30
        override val countState: Option<Int> = None
        override fun bind(json: JsonNode?, order: ContactSortOrder) {}
        override var order: ContactSortOrder = ContactSortOrder.EXCHANGED_DATE
        override fun contactsObservable(): Observable<List<SharedContactGroup>> = groups
        override fun hasNextObservable(): Observable<Boolean> = hasNext
        // Emits the current order once and completes; the order is never changed here.
        override fun orderObservable(): Observable<ContactSortOrder> = Observable.just(order)
        override fun totalCountObservable(): Observable<Option<Int>> = Observable.just(None)
    }

    private fun person(id: Long) = SharedContactPerson(
        MelbeBexBasic(PersonId(id), ShareScope.FRIEND, "name $id", "", "company", "dept", "title", false),
        "sender-uuid",
        null,
    )

    @Test
    fun rowsFollowTheLoadedGroups() {
        val store = SharedContactListStore(RuntimeEnvironment.getApplication(), items)
        val rows = store.items().test()
        // One April 2021 group holding persons 1 and 2.
        groups.accept(listOf(SharedContactGroup(SharedContactGroup.GroupName.ExchangedDate(2021, 4), listOf(person(1), person(2)))))
        // Pushed after the groups, so the emission before the last still has more pages.
        hasNext.accept(false)

        val last = rows.values().last()
        // Separator, section and two people: with no more pages there is no loading row.
        assertEquals(4, last.size)
        assertEquals(PersonListItem.SeparatorItem, last[0])
        val section = last[1] as PersonListItem.SectionItem.YearMonthSection
        // GroupName holds month 4, but Calendar months start at 0, so April reads as
        // Calendar.APRIL; the date is read in the default time zone.
        val calendar = Calendar.getInstance().apply { time = section.date }
        assertEquals(2021, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.APRIL, calendar.get(Calendar.MONTH))
        // Index 3 is the second person, after the separator, the section and person 1.
        assertEquals(PersonId(2), (last[3] as PersonListItem.PersonItem).personId)
        // While more pages exist the list ends with a loading row for the next page.
        assertEquals(PersonListItem.LoadingItem(2), rows.values()[rows.values().size - 2].last())
    }
}
