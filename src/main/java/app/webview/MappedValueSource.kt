package app.webview

import zb.m_2

class MappedValueSource<F, R>(
	private val transform: (F) -> R,
	private val source: ValueSource<F>
) : ValueSource<R> {

	/**
	 * Applies the same transform to each emitted value so the stream agrees with getValue.
	 */
	override fun observeChanges(): m_2<R> = source
			.observeChanges()
			.w { transform(it) }

	override fun getValue() = transform(source.getValue())
}
