package app.state

import com.jakewharton.rxrelay3.PublishRelay
import java.util.concurrent.atomic.AtomicReference

/**
 * One stored value, starting unset (null) until update() is called; kind tells the subclass's
 * store apart.
 */
open class ValueStore<T>(val kind: Int) {
    private val value = AtomicReference<T?>(null)

    fun current(): T? = value.get()

    fun get(): T? = value.get()

    /** Each non-null value given to update from now on. */
    val relay: PublishRelay<T> = PublishRelay.create()

    fun update(newValue: T?) {
        value.set(newValue)
        newValue?.let { relay.accept(it) }
    }
}
