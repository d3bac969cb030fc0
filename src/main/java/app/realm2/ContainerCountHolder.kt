/*
 * Publishes an integer read from one Realm object, both as a current value and as a stream.
 * Subscribing opens a realm and acquires the container through RealmPairSupplier, which also
 * receives this holder. It then listens for object changes until disposal and closes the realm
 * afterwards. Each event is mapped to getValue, which reads the container field.
 */
package app.realm2

import app.model5.ObjectChangeListener
import app.model5.RealmProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Supplier
import io.realm.RealmObjectChangeListener
import realm.ObjectChange
import io.realm.Realm
import io.realm.RealmObject
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class ContainerCountHolder<Container : RealmObject>(
        realmManager: RealmProvider,
        @JvmField val containerAcquirer: (Realm) -> Container,
        private val totalCountAcquirer: (Container) -> Int
) : ValueSource<Int> {
    /**
     * Read by getValue. No code in this class assigns it, so it stays null unless something
     * holding this instance sets it.
     */
    @JvmField var container: Container? = null

    // Shared count stream, delivered on the main thread while the realm resource is held.
    @Suppress("UNCHECKED_CAST")
    private val countObservable: Observable<Int> = Observable.using(
            RealmPairSupplier(realmManager, this) as Supplier<Pair<Realm, Container>>,
            { (_, acquired) -> objectChanges(acquired) },
            { (realm, _) -> realm.close() }
    )
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { getValue() }
            .share()


    /**
     * Callers get a hidden view of one shared stream, so every subscriber uses the same realm and
     * listener.
     */
    override fun observeChanges(): Observable<Int> = countObservable.hide()

    /**
     * A null container gives 0. Otherwise totalCountAcquirer runs on it, so a container whose
     * count is 7 yields 7.
     */
    override fun getValue(): Int = container?.let(totalCountAcquirer) ?: 0
}

// The container once at subscription, then again on each change to it, until disposed.
@Suppress("UNCHECKED_CAST")
internal fun <Container : RealmObject> objectChanges(acquired: Container): Observable<ObjectChange<Container>> = Observable.create { emitter ->
    val listener = ObjectChangeListener(emitter) as RealmObjectChangeListener<Container>
    RealmObject.addChangeListener(acquired, listener)
    // Removing the listener on cancel stops change callbacks once the subscriber disposes.
    emitter.setCancellable { RealmObject.removeChangeListener(acquired, listener) }
    // Emits straight away so subscribers get a first value without waiting for a change. The null
    // change set marks this first emission.
    emitter.onNext(ObjectChange(acquired, null))
}
