package disposal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * The lifecycle events of [owner] from now on; the observer is added and removed on subscribe and
 * dispose, so subscribe on the main thread.
 */
private fun lifecycleEvents(owner: LifecycleOwner): Observable<Lifecycle.Event> =
    Observable.create { emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
    }

/**
 * Mirrors this stream until [owner] is destroyed, then drops it without a terminal event, as
 * disposing would: a `bindTo(this).firstOrError()` that saw nothing before the destroy ends
 * quietly instead of failing with NoSuchElementException.
 */
fun <T : Any> Observable<T>.bindTo(owner: LifecycleOwner): Observable<T> =
    Observable.defer<T> {
        var destroyed = false
        takeUntil(lifecycleEvents(owner).filter { it == Lifecycle.Event.ON_DESTROY }.doOnNext { destroyed = true })
            .concatWith(Observable.defer { if (destroyed) Observable.never<T>() else Observable.empty<T>() })
    }

/**
 * Mirrors this stream until [owner] leaves the state it is in when bound: bound while created it
 * ends on destroy, while started on stop, while resumed on pause.
 */
fun <T : Any> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> {
    val end = when (owner.lifecycle.currentState) {
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
        else -> Lifecycle.Event.ON_DESTROY
    }
    return takeUntil(lifecycleEvents(owner).filter { it == end })
}
