package injection

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava's global error handler, set when the application starts. An error that could not be
 * delivered because its stream was already disposed (UndeliverableException) is dropped; any other
 * error is relayed to the thread's uncaught-exception handler, as RxJava does without a handler.
 */
object SimpleRelayHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (error is UndeliverableException) {
            return
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
