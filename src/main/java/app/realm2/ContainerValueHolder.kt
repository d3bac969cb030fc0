/*
 * Supplies the count field of the first GroupRecord as both a CountStream and a ValueSource. It
 * wraps a ContainerCountHolder and passes its current value and its change stream through
 * unchanged.
 */
package app.realm2

import app.model5.RealmProvider
import app.model.GroupRecord
import io.realm.Realm
import app.webview.ValueSource
import stream.CountStream
import io.reactivex.rxjava3.core.Observable
class ContainerValueHolder(realmManager: RealmProvider) : CountStream, ValueSource<Int> {
    private val holder = ContainerCountHolder(realmManager, ContainerAcquirer, ContainerCountAcquirer)

    override fun observeChanges(): Observable<Int> = holder.observeChanges()

    override fun getValue(): Int = holder.getValue()

    private object ContainerAcquirer : (Realm) -> GroupRecord {
        // Throws a NullPointerException when the realm holds no GroupRecord.
        override fun invoke(realm: Realm) = realm.where(GroupRecord::class.java).findFirst()!!
    }

    private object ContainerCountAcquirer : (GroupRecord) -> Int {
        override fun invoke(container: GroupRecord) = container.count
    }
}
