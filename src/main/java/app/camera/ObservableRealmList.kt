package app.camera

import app.model5.RealmProvider
import app.model5.RealmQueries
import app.model5.asArrayStoreEventObservable
import io.realm.Realm
import io.realm.RealmResults
import app.items.ItemIterator
import app.items.ItemList
import app.model.Session
import io.reactivex.rxjava3.core.Observable
class ObservableRealmList(
    private val realmProvider: RealmProvider
) : ItemList<Session> {

    /**
     * Set while the query subscription is active and cleared when it ends; null means no data yet.
     */
    private var realmResults: RealmResults<Session>? = null

    val realmObservable: Observable<ItemList.Change> =
        realmProvider.asArrayStoreEventObservable(
            ObservableRealmListQuery,
            { realmResults = it },
            {
                realmResults = null
            })
            .share()

    /**
     * Throws if read outside an active subscription, even for an index that was valid earlier.
     */
    override fun get(index: Int): Session =
        realmResults?.get(index) ?: throw IllegalStateException()

    override fun changes(): Observable<ItemList.Change> = realmObservable

    override fun iterator(): Iterator<Session> = ItemIterator(this)

    /**
     * Reports empty, not an error, when no results are held.
     */
    override val size: Int get() = realmResults?.size ?: 0

    /** What the capture screens subscribe to: the same change stream as [changes]. */
    val updates: Observable<ItemList.Change> get() = realmObservable

    /**
     * Brings this thread's Realm up to the latest committed version, so OCR results written by the
     * upload are seen by the next read (the capture screen runs it on the IO scheduler).
     */
    fun reload() {
        realmProvider.getDefaultRealm().use { it.refresh() }
    }

    object ObservableRealmListQuery : (RealmQueries, Realm) -> RealmResults<Session> {
        override fun invoke(realmQueries: RealmQueries, realm: Realm): RealmResults<Session> =
            realm.where(Session::class.java).findAll()
    }
}
