/*
 * Presents one company list whose order follows the stored sort order. It keeps one
 * CompanyListAdapter2 per order, forwards change notices only from the adapter matching
 * shownOrder, and routes get and size to that same adapter. A sort-order change updates shownOrder
 * and emits Unchanged, so subscribers re-read from the newly selected adapter.
 */
package company.list

import android.content.Context
import app.company.vp.CompanyListEvents
import app.company.vp.CompanyListItem
import app.companyaccount.CreateCompanyAccountFlagState
import app.dispatch4.EmployeeCountSource
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import company.sort.CompanySortOrder
import company.sort.CompanySortValue
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import io.reactivex.rxjava3.core.Observable

/**
 * ソートしたリストを返すリストです
 */
internal class SortedCompanyList(
    context: Context,
    personDao: PersonDao,
    cardDao: CardSqliteDataSource,
    realmManager: RealmProvider,
    myCompanyColleaguesCountStore: EmployeeCountSource,
    isNeedToDisplayCreateCompanyAccountItemStore: CreateCompanyAccountFlagState,
    private val companySortOrderStore: CompanySortValue,
) : CompanyListEvents {

    /**
     * Array positions must match currentIndex: EXCHANGED_DATE at 0, COMPANY_NAME at 1. Both
     * adapters stay built and keep emitting; switching order only changes which one is read.
     */
    private val sortedLists = arrayOf(
        CompanyListAdapter2(
            context = context,
            personDao = personDao,
            cardDao = cardDao,
            realmManager = realmManager,
            myCompanyColleaguesCountStore = myCompanyColleaguesCountStore,
            isNeedToDisplayCreateCompanyAccountItemStore = isNeedToDisplayCreateCompanyAccountItemStore,
            sortOrder = CompanySortOrder.EXCHANGED_DATE,
            companySortOrderStore = companySortOrderStore,
        ),
        CompanyListAdapter2(
            context = context,
            personDao = personDao,
            cardDao = cardDao,
            realmManager = realmManager,
            myCompanyColleaguesCountStore = myCompanyColleaguesCountStore,
            isNeedToDisplayCreateCompanyAccountItemStore = isNeedToDisplayCreateCompanyAccountItemStore,
            sortOrder = CompanySortOrder.COMPANY_NAME,
            companySortOrderStore = companySortOrderStore,
        ),
    )

    // The order whose change notice has gone out; the order is written off the main thread, so
    // reads switch lists together with that notice and not before it.
    private var shownOrder = companySortOrderStore.getValue()

    /**
     * Adapter changes are tagged with their array index and checked against currentIndex at
     * emission time; for example, after a switch to COMPANY_NAME, changes from index 0 are dropped
     * and those from index 1 pass. share() gives concurrent subscribers one upstream subscription.
     * Because observeChanges starts with the stored order, subscribing also emits one Unchanged at
     * once.
     */
    private val mergedList: Observable<ItemList.Change> = Observable.merge(
        Observable.merge(
                    sortedLists.mapIndexed { index, list ->
                        list.changes().map { change -> index to change }
                    }
                )
            .filter { (index, _) -> index == currentIndex() }
            .map({ (_, change) -> change }),
        // ソート順が変わったらリスト全体を更新する
        companySortOrderStore.observeChanges().map { order -> shownOrder = order; ItemList.Change.Unchanged }
    ).share()

    override fun changes(): Observable<ItemList.Change> = mergedList

    /**
     * Reads go to the list of the order last announced in [changes], so get and size follow a sort
     * change as its notice arrives.
     */
    override fun get(position: Int): CompanyListItem = sortedList.get(position)

    override val size: Int
        get() = sortedList.size
    override fun iterator(): Iterator<CompanyListItem> = ItemIterator(this)

    /**
     * 現在のソート順に適応した index を返します
     *
     * [sortedLists] のような List から利用するものです
     */
    private fun currentIndex(): Int {
        // The when is exhaustive over the orders, so a new CompanySortOrder value fails to compile
        // here until it is mapped, and sortedLists then needs an adapter at the new index.
        return when (shownOrder) {
            CompanySortOrder.EXCHANGED_DATE -> 0
            CompanySortOrder.COMPANY_NAME -> 1
        }
    }

    private val sortedList: CompanyListEvents
        get() = sortedLists[currentIndex()]
}
