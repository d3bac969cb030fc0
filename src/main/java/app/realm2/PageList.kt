/*
 * Exposes the first GroupRecordAlt as a list with at most one row. That row is a NextPage carrying
 * the record's level, and it is present only while the record's active flag is set. A
 * PagedItemList does the realm work, and this class only passes calls through to it.
 */
package app.realm2

import app.companylist.UserListRow
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model.GroupRecordAlt
import io.realm.Realm
import io.reactivex.rxjava3.core.Observable
class PageList(realmManager: RealmProvider) : ItemList<UserListRow> {
    private val items = PagedItemList(realmManager, PageListContainerAcquirer, PageListItemCreator, PageListHasNextPredicate)

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): UserListRow = items[index]

    /**
     * Recomputed from hasNextPage, matching the inner size: active true gives 1 and get(0) returns
     * NextPage(level), while false gives 0.
     */
    override val size: Int get() = if (items.hasNextPage()) 1 else 0

    override fun iterator(): Iterator<UserListRow> = ItemIterator(items)

    private object PageListContainerAcquirer : (Realm) -> GroupRecordAlt {
        // Throws a NullPointerException when the realm holds no GroupRecordAlt.
        override fun invoke(realm: Realm) = realm.where(GroupRecordAlt::class.java).findFirst()!!
    }

    private object PageListItemCreator: (GroupRecordAlt) -> UserListRow {
        override fun invoke(container: GroupRecordAlt) = UserListRow.NextPage(container.level)
    }

    private object PageListHasNextPredicate : (GroupRecordAlt) -> Boolean {
        override fun invoke(container: GroupRecordAlt): Boolean = container.active
    }
}
