/*
 * Assembles the company list: get builds a SortedCompanyList from the injected data sources and
 * sort-order store, then wraps it in AdsCompanyList together with companiesAdsStore.
 * AdsCompanyList forwards changes, get and size to an InsertedList built from those two, so
 * callers reach the sorted list only through that wrapper. Each call to get builds a fresh pair,
 * so two results share only the injected sources and no list state.
 */
package company.list

import android.content.Context
import app.company.vp.CompanyListEvents
import app.company.vp.CompanyListItem
import app.company.vp.CompanyListView
import app.companyaccount.CreateCompanyAccountFlagState
import app.dispatch4.EmployeeCountSource
import app.items.InsertedList
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import company.sort.CompanySortValue
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import store.SingleStoreProvider
import io.reactivex.rxjava3.core.Observable

internal class CompanyListFactory(
    private val context: Context,
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val realmManager: RealmProvider,
    private val myCompanyColleaguesCountStore: EmployeeCountSource,
    private val isNeedToDisplayCreateCompanyAccountItemStore: CreateCompanyAccountFlagState,
    private val companySortOrderStore: CompanySortValue,
    private val companiesAdsStore: CompanyListView,
) : SingleStoreProvider<CompanyListEvents> {
    override fun get(): CompanyListEvents {
        val sortList = SortedCompanyList(
            context = context,
            personDao = personDao,
            cardDao = cardDao,
            realmManager = realmManager,
            myCompanyColleaguesCountStore = myCompanyColleaguesCountStore,
            isNeedToDisplayCreateCompanyAccountItemStore = isNeedToDisplayCreateCompanyAccountItemStore,
            companySortOrderStore = companySortOrderStore,
        )

        return AdsCompanyList(sortList, companiesAdsStore)
    }

    class AdsCompanyList(
        sortList: CompanyListEvents,
        companiesAdsStore: CompanyListView,
    ) : CompanyListEvents {
        /**
         * Built once per wrapper; every member below delegates to it, so its state is the only
         * state AdsCompanyList holds.
         */
        private val insertedList = InsertedList<CompanyListItem>(sortList, companiesAdsStore)

        override fun changes(): Observable<ItemList.Change> = insertedList.changes()

        override fun get(position: Int): CompanyListItem = insertedList.get(position)

        override val size: Int
            get() = insertedList.size
        /**
         * Handing ItemIterator this wrapper keeps iteration tied to the same object whose size and
         * get callers use.
         */
        override fun iterator(): Iterator<CompanyListItem> = ItemIterator(this)
    }
}
