package app.webview

import app.rx.a0_2
import app.rx.dispatch.o_2
import zb.m_2
import java.util.concurrent.atomic.AtomicReference

class MutableValue<E>(initialValue: E) : ValueSource<E>, ValueConsumer<E> {
	/**
	 * Changes are pushed through a subject; the initial value itself is never emitted.
	 */
	private val subject = e9.c_2<E>().S()
	private val value = AtomicReference(initialValue)

	/**
	 * The value is stored before being emitted, so a subscriber reading getValue sees the new one.
	 */
	override fun accept(e: E) {
		value.set(e)
		subject.accept(e)
	}

	override fun observeChanges(): m_2<E> = o_2.g(a0_2(subject))
	override fun getValue(): E = value.get()
}
