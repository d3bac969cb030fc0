/*
 * Adapts a mutable String value to TextState: reads are delegated to the wrapped value, and accept
 * writes into it.
 */
package app.label.property

import app.label.select.TextState
import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource

class StringProperty(private val state: MutableValue<String>) : TextState, ValueSource<String> by state, ValueConsumer<String> {
    override fun accept(value: String) {
        state.accept(value)
    }
}
