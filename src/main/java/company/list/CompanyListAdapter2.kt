/*
 * Turns the current company list into display rows for a paged list, and tells observers when that
 * list changes. The row descriptors are rebuilt when cards, the create-account flag, company
 * update records or the stored sort order change, but only if the stored order equals this
 * adapter's own order. The rebuild runs makeReferences on the IO scheduler, and the result is
 * stored in items on the main thread. get turns a descriptor into a view item, reading company
 * details from Realm on demand, and changes merges the reload stream with a one-row refresh for
 * the my-company row.
 */
package company.list

import app.action2.ActionId
import core.option.Some
import android.content.Context
import android.util.SparseArray
import app.dispatch4.EmployeeCountSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.companyaccount.CreateCompanyAccountFlagState
import app.company.vp.CompanyListItem as CompanyItem
import app.company.vp.CompanyListEvents
import app.company.vp.CompanyLogo
import app.company.vp.UpdateId
import company.sort.CompanySortOrder
import company.sort.CompanySortValue
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.model.MessageRecord2 as CompanyUpdateRecord
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * cardDao and companySortOrderStore are only used to build the reload stream and are not kept as
 * properties.
 */
class CompanyListAdapter2(
    internal val context: Context,
    internal val personDao: PersonDao,
    cardDao: CardSqliteDataSource,
    internal val realmManager: RealmProvider,
    private val myCompanyColleaguesCountStore: EmployeeCountSource,
    internal val isNeedToDisplayCreateCompanyAccountItemStore: CreateCompanyAccountFlagState,
    internal val sortOrder: CompanySortOrder,
    companySortOrderStore: CompanySortValue
) : CompanyListEvents {
    /**
     * These are lightweight row descriptors kept in items; get turns each one into the matching
     * view item, and only OtherCompany results are cached.
     */
    sealed class CompanyListItem {
        sealed class Section : CompanyListItem() {
            data class Name(val name: String) : Section()
            /**
             * Rendered as a placeholder title rather than a named header.
             */
            object EmptySection : Section()
        }

        data class MyCompany(val companyId: CompanyId) : CompanyListItem()
        /**
         * names is passed through unchanged as the row's connection names.
         */
        data class OtherCompany(val companyId: CompanyId, val section: Section, val names: List<String>) : CompanyListItem()
        data class UpdatedCompany(val updateId: UpdateId, val companyId: CompanyId, val message: String) : CompanyListItem()
        /**
         * companyCount becomes the divider's index when rendered.
         */
        data class UpdatedCompanyFooter(val companyCount: Int) : CompanyListItem()
        data class CreateCompanyAccount(val companyId: CompanyId) : CompanyListItem()
    }

    /**
     * Assigned only in the reload stream after it switches to the main thread; it starts empty, so
     * size is 0 until the first reload.
     */
    var items: List<CompanyListItem> = emptyList()
        private set

    // Built "other company" rows, kept per position until the list is reloaded.
    private var itemCache = SparseArray<CompanyItem.OthersCompany>()

    /**
     * Emits Unit for each change set of the company update records, so only the fact of a change
     * reaches combineLatest, not the query results.
     */
    private val updatedCompanyChanges = realmManager.asChangesetObservable({ realm ->
            realm.where(CompanyUpdateRecord::class.java).findAll()
        })
        .map { _ -> Unit }

    // Reloads the whole list whenever cards, the account flag, company updates or the sort order change.
    private val itemChanges = io.reactivex.rxjava3.plugins.RxJavaPlugins.onAssembly(
                Observable.combineLatest(
                            cardDao.changes.startWithItem(CardSqliteDataSource.CardSourceReset()),
                            isNeedToDisplayCreateCompanyAccountItemStore.observe(),
                            updatedCompanyChanges,
                            companySortOrderStore.observe()
                        ) { _, _, _, order -> order == sortOrder }
                    .filter { it }.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map { _ -> runBlocking { flow<CompanyListItem> { makeReferences(this@CompanyListAdapter2, this) }.toList() } }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            )
        .doOnNext { newItems ->
                items = newItems
                // Positions may now point at different companies, so a fresh cache keeps get from
                // returning rows built for the old list.
                itemCache = SparseArray()
            }
        .map { _ -> ItemList.Change.Unchanged }.cast(ItemList.Change::class.java).share()

    // Refreshes the my-company row when the colleague count changes.
    private val colleaguesCountChanges = myCompanyColleaguesCountStore.observe()
        .map { _ ->
                    items.indexOfFirst { it is CompanyListItem.MyCompany }
                }
        .map { position: Int -> position to 1 }
        .filter { (position, _) -> position >= 0 }
        .map { (position, count) -> ItemList.Change.ItemRangeChanged(position until position + count) }.share()


    /**
     * position must be in 0 until size, or the list lookup throws. Titles, the create-account row
     * and the divider are built directly. Company rows look up the company in Realm on every call,
     * except other-company rows already in the cache.
     */
    override fun get(position: Int): CompanyItem {
        val item = items[position]

        return when (item) {
            is CompanyListItem.Section.Name -> {
                CompanyItem.TitleItem.Name(item.name)
            }
            is CompanyListItem.Section.EmptySection -> {
                CompanyItem.TitleItem.PlaceholderTitle
            }
            is CompanyListItem.MyCompany -> {
                realmManager.readQuery { realm ->
                    val company = findCompany(realm, item.companyId.rawValue)
                    // A missing company is reported to Crashlytics, but the row is still built
                    // with the default logo and an empty name.
                    if (company == null) {
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("MyCompany is null personId:${personDao.getMyPerson(false).personId} companyId:${item.companyId} "))
                    }
                    // A null or empty logo URL falls back to DefaultLogo. The colleague count is
                    // read from the store at bind time, so colleaguesCountChanges only has to mark
                    // this row as changed.
                    CompanyItem.MyCompany(
                        companyId = item.companyId,
                        logoIcon = company?.logoUrl.let { if (it.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(it) },
                        name = company?.name ?: "",
                        colleaguesCount = myCompanyColleaguesCountStore.count,
                        actionId = ActionId(999004005)
                    )
                }
            }
            is CompanyListItem.CreateCompanyAccount -> {
                CompanyItem.CreateCompanyAccount(
                    companyId = item.companyId
                )
            }
            is CompanyListItem.OtherCompany -> {
                // A cache hit skips the Realm read; a miss builds the row and stores it under this
                // position until the next reload replaces the cache.
                itemCache.get(position) ?: realmManager.readQuery { realm ->
                    val company = findCompany(realm, item.companyId.rawValue)
                    if (company == null) {
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("OtherCompany is null personId:${personDao.getMyPerson(false).personId} companyId:${item.companyId} "))
                    }
                    CompanyItem.OthersCompany(
                        companyId = item.companyId,
                        logoIcon = company?.logoUrl.let { if (it.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(it) },
                        name = company?.name ?: "",
                        connectionNames = item.names,
                        actionId = Some(ActionId(999004006))
                    )
                }.also {
                    itemCache.put(position, it)
                }
            }
            is CompanyListItem.UpdatedCompany -> {
                realmManager.readQuery { realm ->
                    val company = findCompany(realm, item.companyId.rawValue)
                    if (company == null) {
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("UpdatedCompany is null personId:${personDao.getMyPerson(false).personId} companyId:${item.companyId} "))
                    }
                    CompanyItem.UpdatedCompany(
                        updateId = item.updateId,
                        companyId = item.companyId,
                        logoIcon = company?.logoUrl.let { if (it.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(it) },
                        name = company?.name ?: "",
                        message = item.message,
                        actionId = Some(ActionId(999004008))
                    )
                }
            }
            is CompanyListItem.UpdatedCompanyFooter -> {
                // For example, a footer with companyCount 5 becomes a Divider with index 5.
                CompanyItem.Divider(
                    index = item.companyCount
                )
            }
        }
    }

    /**
     * Merges full reloads, which report Unchanged after swapping items, with range changes for the
     * my-company row. Both sources are shared, so several subscribers reuse one upstream
     * subscription each.
     */
    override fun changes(): Observable<ItemList.Change> {
        return Observable.merge(ObservableHide(itemChanges), ObservableHide(colleaguesCountChanges))
    }

    /**
     * Reads the last loaded list on each call, so it changes after every reload.
     */
    override val size: Int
        get() {
        return items.size
    }

    override fun iterator(): Iterator<CompanyItem> {
        return ItemIterator(this)
    }
}
