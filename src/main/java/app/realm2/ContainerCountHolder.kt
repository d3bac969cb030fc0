package app.realm2

import app.callbacks.ConsumerDispatcher
import app.cleanup.ResourceDisposer
import app.model5.RealmProvider
import labeldata.ResultMapper
import io.realm.Realm
import io.realm.RealmObject
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
/**
 * Caches the container acquired while subscribed and derives an Int count from it for polling and
 * streaming.
 */
class ContainerCountHolder<Container : RealmObject>(
        realmManager: RealmProvider,
        val containerAcquirer: (Realm) -> Container,
        private val totalCountAcquirer: (Container) -> Int
) : ValueSource<Int> {
    /**
     * Stays null until the stream delivers a container, and getValue then reports 0.
     */
    var container: Container? = null

    // Shared count stream, delivered on the main thread while the realm resource is held.
    private val countObservable: Observable<Int> = kc.i_2(
            kc.f0_2(
                    kc.z0_2(RealmPairSupplier(realmManager, this), ResultMapper, ResourceDisposer(this, 11))
                            .N(yb.b_2.a()),
                    ConsumerDispatcher(this, 7)
            )
    ).G()

    /**
     * Every caller shares the single countObservable, so the realm resource is acquired once
     * however many observers there are.
     */
    override fun observeChanges(): Observable<Int> = kc.a0_2(countObservable)

    /**
     * An absent container reads as 0 rather than failing.
     */
    override fun getValue(): Int = container?.let(totalCountAcquirer) ?: 0
}
