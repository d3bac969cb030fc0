/*
 * Exposes the first GroupRecord as a company list with at most one row. That row is a NextPage
 * carrying the record's level, and it is present only while the record's active flag is set. A
 * PagedItemList handles the realm and change tracking.
 */
package app.realm2

import app.companylist.CompanyListRow
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model.GroupRecord
import io.realm.Realm
import io.reactivex.rxjava3.core.Observable
class SinglePageList(realmManager: RealmProvider) : ItemList<CompanyListRow> {
    private val items = PagedItemList(realmManager, PageContainerAcquirer, PageItemCreator, PageHasNextPredicate)

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): CompanyListRow = items[index]

    /**
     * Recomputed from hasNextPage, matching the inner size: active true gives 1 and get(0) returns
     * NextPage(level), while false gives 0.
     */
    override val size: Int get() = if (items.hasNextPage()) 1 else 0

    override fun iterator(): Iterator<CompanyListRow> = ItemIterator(items)

    private object PageContainerAcquirer : (Realm) -> GroupRecord {
        // Throws a NullPointerException when the realm holds no GroupRecord.
        override fun invoke(realm: Realm) = realm.where(GroupRecord::class.java).findFirst()!!
    }

    private object PageItemCreator: (GroupRecord) -> CompanyListRow {
        override fun invoke(container: GroupRecord) = CompanyListRow.NextPage(container.level)
    }

    private object PageHasNextPredicate: (GroupRecord) -> Boolean {
        override fun invoke(container: GroupRecord) = container.active
    }
}
