@file:JvmName("OneArgUseCaseSave")
package app.dispatch5

import io.reactivex.rxjava3.disposables.Disposable

/** Runs a one-argument use case that stores its argument; the same as [OneArgUseCase.execute]. */
fun <T> OneArgUseCase<T, *>.save(arg: T): Disposable = execute(arg)
