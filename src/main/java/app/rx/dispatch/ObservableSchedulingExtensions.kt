package app.rx.dispatch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Maps each item and drops those that map to null. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }

/** Delivers items on the main (UI) thread. */
fun <T : Any> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** Same as observeOnMainThread: the stores' caches that these items update are read on the main thread. */
fun <T : Any> Observable<T>.observableScheduleOn(): Observable<T> = observeOnMainThread()

/** Same as observeOnMainThread, under the name the stores use. */
fun <T : Any> Observable<T>.observeOnUi(): Observable<T> = observeOnMainThread()

/** Works on the io scheduler and delivers on the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Works on the io scheduler and delivers on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Works on the io scheduler and completes on the main thread. */
fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Passes on the values of the Some items and drops the None ones. */
fun <T : Any> Observable<core.option.Option<T>>.filterSome(): Observable<T> =
    concatMapMaybe { option -> option.getOrNull()?.let { Maybe.just(it) } ?: Maybe.empty() }
