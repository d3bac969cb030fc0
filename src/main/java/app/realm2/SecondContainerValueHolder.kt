/*
 * Supplies the count field of the first GroupRecordAlt as both a CountFeed and a ValueSource. It
 * wraps a ContainerCountHolder and forwards its current value and its change stream without
 * changing them.
 */
package app.realm2

import app.model5.RealmProvider
import app.model.GroupRecordAlt
import io.realm.Realm
import app.webview.ValueSource
import stream.CountFeed
import io.reactivex.rxjava3.core.Observable
class SecondContainerValueHolder(realmManager: RealmProvider) : CountFeed, ValueSource<Int> {
    private val holder = ContainerCountHolder(realmManager, SecondContainerAcquirer, SecondContainerCountAcquirer)

    override fun observeChanges(): Observable<Int> = holder.observeChanges()

    override fun getValue(): Int = holder.getValue()

    private object SecondContainerAcquirer : (Realm) -> GroupRecordAlt {
        // Throws a NullPointerException when the realm holds no GroupRecordAlt.
        override fun invoke(realm: Realm) = realm.where(GroupRecordAlt::class.java).findFirst()!!
    }

    private object SecondContainerCountAcquirer : (GroupRecordAlt) -> Int {
        override fun invoke(container: GroupRecordAlt) = container.count
    }
}
