/*
 * Wraps a MutableValue<Boolean> and exposes only reads. getValue and observeChanges pass straight
 * through to the storage, so holders of this wrapper get no write method.
 */
package app.person.detail2

import app.webview.MutableValue
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class ReadOnlyBooleanFlow(private val storage: MutableValue<Boolean>) : ValueSource<Boolean> {
    override fun getValue(): Boolean =
        storage.getValue()

    override fun observeChanges(): Observable<Boolean> {
        return storage.observeChanges()
    }
}
