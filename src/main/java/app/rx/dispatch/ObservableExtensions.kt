package app.rx.dispatch

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Static forms of the stream helpers for callers that use them as ObservableExtensions.x(stream):
 * the assembly hook, the app's schedulers, and the relay-to-stream view.
 */
object ObservableExtensions {

    /** Passes the stream through RxJava's assembly hook. */
    @JvmStatic
    fun <T : Any> onAssembly(source: Observable<T>): Observable<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> wrap(source: Observable<T>): Observable<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> wrap(source: Single<T>): Single<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun wrap(source: Completable): Completable = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> dispatch(source: Observable<T>): Observable<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> shared(source: Observable<T>): Observable<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> applyDefaults(source: Single<T>): Single<T> = RxJavaPlugins.onAssembly(source)

    @JvmStatic
    fun <T : Any> toEvent(source: Single<T>): Single<T> = RxJavaPlugins.onAssembly(source)

    /** A relay or subject seen only as a stream: callers can't push into it through the result. */
    @JvmStatic
    fun <T : Any> asObservable(source: Observable<T>): Observable<T> = source.hide()

    /** Keeps only the completion (or error) of the stream. */
    @JvmStatic
    fun <T : Any> adapt(source: Observable<T>): Completable = source.ignoreElements()

    /** Works on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T : Any> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()

    @JvmStatic
    fun <T : Any> applySchedulers(source: Single<T>): Single<T> = source.applySchedulers()

    @JvmStatic
    fun applySchedulers(source: Completable): Completable = source.applySchedulers()

    @JvmStatic
    fun <T : Any> observeOnMainThread(source: Observable<T>): Observable<T> = source.observeOnMainThread()
}

/** Logs each item, the error and the completion of the stream at info level, passing them on unchanged. */
fun <T : Any> Observable<T>.logInfo(): Observable<T> =
    doOnEach { notification -> android.util.Log.i("Rx", notification.toString()) }
