package optionstore

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import core.option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * A screen's optional value (None until one is set): reads and writes go to one MutableValue, and
 * accept notifies its observers.
 */
class OptionValueStore<T : Any>(private val store: MutableValue<Option<T>>) : ValueSource<Option<T>>, ValueConsumer<Option<T>> {

    override fun accept(value: Option<T>) {
        store.accept(value)
    }

    override fun observeChanges(): Observable<Option<T>> = store.observeChanges()

    override fun getValue(): Option<T> = store.getValue()
}
