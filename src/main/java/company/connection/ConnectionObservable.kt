/*
 * Publishes one connection record, found by its description field, as a view item and emits it
 * again on each Realm update. The load callback rebuilds the cached item and the clear callback
 * drops it. The shared stream filters out emissions while nothing is cached, so getValue only
 * succeeds after the first emission.
 */
package company.connection

import connection.ZaldaVikViewItem
import connection.ZaldaVikViewItem.ConnectionStatus
import app.model5.OwnedRecord as CompanyConnection
import app.model5.RealmProvider
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class ConnectionObservable(
    private val realmManager: RealmProvider,
    private val zaldaVikId: String
) : ValueSource<ZaldaVikViewItem> {
    private var connection: ZaldaVikViewItem? = null

    /**
     * Shared so that all observers use one upstream subscription; if the record is missing, the
     * load callback throws.
     */
    private val sharedUpdates: Observable<ZaldaVikViewItem> = realmManager.observeRealm(
                { realm ->
                    val conn = realm.where(CompanyConnection::class.java)
                        .equalTo("description", zaldaVikId)
                        .findFirst() ?: throw IllegalStateException()
                    connection = ZaldaVikViewItem(
                        id = conn.id,
                        status = when (conn.status) {
                            // Status 0 maps to INACTIVE and 1 to ACTIVE; any other value makes the
                            // load fail.
                            0 -> ConnectionStatus.INACTIVE
                            1 -> ConnectionStatus.ACTIVE
                            else -> throw IllegalArgumentException("status is ${conn.status}")
                        },
                        group = conn.group,
                        companyName = conn.owner.name
                    )
                },
                { connection = null }
            )
        .filter { connection != null }
        .map { getValue() }.share()

    override fun observeChanges(): Observable<ZaldaVikViewItem> = sharedUpdates

    override fun getValue(): ZaldaVikViewItem = connection ?: throw IllegalStateException()
}
