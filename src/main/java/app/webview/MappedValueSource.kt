/*
 * Runs transform on every getValue call and on every emitted change, and caches nothing, so
 * transform runs once per read and once per emission.
 */
package app.webview

import io.reactivex.rxjava3.core.Observable

class MappedValueSource<F, R>(
	private val transform: (F) -> R,
	private val source: ValueSource<F>
) : ValueSource<R> {

	override fun observeChanges(): Observable<R> = source
			.observeChanges()
			.map { transform(it) }

	override fun getValue() = transform(source.getValue())
}
