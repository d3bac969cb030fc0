package app.webview

/**
 * Accepts pushed values of type E.
 */
interface ValueConsumer<E> {
	fun accept(e: E)
}
