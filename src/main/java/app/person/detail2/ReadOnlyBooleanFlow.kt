package app.person.detail2

import app.webview.MutableValue
import app.webview.ValueSource
import zb.Observable2

/**
 * Read-only view over a mutable boolean: it exposes the value and its changes, but no way to
 * write.
 */
class ReadOnlyBooleanFlow(private val storage: MutableValue<Boolean>) : ValueSource<Boolean> {
    override val value: Boolean
        get() = storage.value

    override fun observeChanges(): Observable2<Boolean> {
        return storage.observeChanges()
    }
}
