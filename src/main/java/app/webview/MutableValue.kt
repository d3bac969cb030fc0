/*
 * Holds one value that can be read at any time and pushes each accepted value to current
 * observers. Nothing is replayed, so a new observer reads getValue to get the starting state.
 */
package app.webview

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicReference

class MutableValue<E>(initialValue: E) : ValueSource<E>, ValueConsumer<E> {
	private val subject = PublishRelay.create<E>().toSerialized()
	private val value = AtomicReference(initialValue)

	override fun accept(e: E) {
		// The value is stored before it is emitted, so a subscriber that calls getValue inside its
		// handler sees the new value.
		value.set(e)
		subject.accept(e)
	}

	override fun observeChanges(): Observable<E> = subject.hide()
	override fun getValue(): E = value.get()

	/** The name the selection screens use for [accept]. */
	fun update(newValue: E) = accept(newValue)
}
