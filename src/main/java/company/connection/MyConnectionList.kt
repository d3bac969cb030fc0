/*
 * Exposes the items of the MY_CONNECTION container record as an indexable list of connection view
 * items. The change stream first makes sure the container exists, on the io scheduler. Then, on
 * the main thread, it subscribes to Realm updates whose callbacks load or clear myConnection,
 * which get and size read. Each update is reported as Unchanged, so listeners only learn that they
 * should read again.
 */
package company.connection

import connection.ZaldaVikViewItem
import connection.ZaldaVikViewItem.ConnectionStatus
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.model5.RealmProvider
import app.model5.RecordGroup
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Observable

class MyConnectionList(private val realmManager: RealmProvider) : ItemList<ZaldaVikViewItem> {
    /**
     * Set by the load and clear callbacks; it is null before the first update and after a clear.
     */
    var myConnection: RecordGroup? = null

    private val sharedUpdates: Observable<ItemList.Change> = RxJavaPlugins.onAssembly(
            ObservableFromCallable<Unit> {
                // The container record has to exist before it can be observed.
                if (!realmManager.readQuery(HasMyConnection)) {
                    realmManager.writeTransaction(CreateMyConnection)
                }
            }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .flatMap { realmManager.observeRealm(LoadMyConnection(this), ClearMyConnection(this)) }
        .map { ItemList.Change.Unchanged }.cast(ItemList.Change::class.java)

    /**
     * Converts the stored item at index, mapping status 0 to INACTIVE and 1 to ACTIVE; throws
     * IllegalStateException when no container is loaded.
     */
    override fun get(index: Int): ZaldaVikViewItem = myConnection?.items?.get(index)
        ?.let {
            ZaldaVikViewItem(
                id = it.id,
                status = when (it.status) {
                    0 -> ConnectionStatus.INACTIVE
                    1 -> ConnectionStatus.ACTIVE
                    else -> throw IllegalArgumentException("status is ${it.status}")
                },
                group = it.group,
                companyName = it.owner.name
            )
        } ?: throw IllegalStateException()

    override val size: Int
        get() = myConnection?.items?.size ?: 0

    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    override fun iterator(): Iterator<ZaldaVikViewItem> = ItemIterator(this)
}
