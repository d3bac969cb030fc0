/*
 * Exposes the thirty most recent MessageRecord2 rows, newest sentAt first, as a list of
 * UpdatedCompany entries built on demand. changes() links the query to the items cache: its first
 * callback stores each delivered result and its second resets the cache to null.
 */
package company.sync

import app.company.vp.CompanyListItem
import app.company.vp.UpdatedCompanyListener
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.model5.asArrayStoreEventObservable
import app.items.ItemIterator
import app.items.ItemList
import app.model.MessageRecord2
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class CompanyList(private val transactions: RealmProvider) : UpdatedCompanyListener {

    /**
     * Throws IllegalStateException until changes() has stored results. Each call runs a new read
     * query through CompanyLookup, so nothing is cached per index.
     */
    override fun get(i: Int): CompanyListItem.UpdatedCompany =
        (items ?: throw IllegalStateException())[i]
            .let {
                transactions.readQuery(CompanyLookup(it))
            }

    override fun changes(): Observable<ItemList.Change> = transactions.asArrayStoreEventObservable(
            RecentNotificationsQuery,
            { items = it },
            { items = null },
        )

    /**
     * Reports 0 while items is null, so iteration yields nothing before results arrive.
     */
    override val size: Int
        get() = items?.size ?: 0

    override fun iterator() = ItemIterator(this)

    private var items: List<MessageRecord2>? = null

    object RecentNotificationsQuery :
        Function2<RealmQueries, Realm, RealmResults<MessageRecord2>> {

        override fun invoke(queries: RealmQueries, realm: Realm): RealmResults<MessageRecord2> =
            realm
                .where(MessageRecord2::class.java)
                .sort("sentAt", Sort.DESCENDING)
                .limit(30)
                .findAll()
    }

}
