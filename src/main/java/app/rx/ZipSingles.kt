package app.rx

import io.reactivex.rxjava3.core.Single

/**
 * Waits for every Single, then hands their values, in the list's order, to [zipper]. An empty
 * list gives zipper an empty list at once (RxJava's zip would fail it). The first error fails
 * the whole result.
 */
fun <T : Any, R : Any> zipSingles(singles: List<Single<out T>>, zipper: (List<T>) -> R): Single<R> {
    if (singles.isEmpty()) return Single.fromCallable { zipper(emptyList()) }
    return Single.zip(singles) { values ->
        @Suppress("UNCHECKED_CAST")
        zipper(values.map { it as T })
    }
}
