@file:JvmName("OneArgUseCaseSave")
package app.dispatch5

/** Runs a one-argument use case that stores its argument, in place: it is stored when this returns. */
fun <T> OneArgUseCase<T, *>.save(arg: T) { executeBlocking(arg) }
