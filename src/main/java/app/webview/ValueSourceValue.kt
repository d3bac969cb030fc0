@file:JvmName("ValueSourceValue")

package app.webview

/**
 * The current value of a [ValueSource], read as a property (`source.value`).
 */
val <T> ValueSource<T>.value: T
    get() = getValue()

/** The later changes of a [ValueSource], read as a property. */
val <Entity> ValueSource<Entity>.observable: io.reactivex.rxjava3.core.Observable<Entity> get() = observeChanges()

/**
 * The later changes of a [ValueSource] (the current value is not sent), as a function, on the main
 * thread: a screen binds its views with them, while use cases write the value on their own thread.
 */
fun <Entity> ValueSource<Entity>.observables(): io.reactivex.rxjava3.core.Observable<Entity> =
    observeChanges().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

/** The value of a [ValueSupplier], read as a property (`supplier.value`). */
val <T> ValueSupplier<T>.value: T
    get() = getValue()
