/*
 * Wraps one MutableValue<Date> so it can be handed out separately as a read source and as a write
 * consumer. Reads, change streams and writes all reach the same underlying value.
 */
package app.friendcard

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import java.util.Date
import io.reactivex.rxjava3.core.Observable

class DateStorage(
    private val readStore: MutableValue<Date>,
) : ValueSource<Date>,
    ValueConsumer<Date> {
    /**
     * This is the same object as readStore, so a value accepted here is seen at once by getValue
     * and observeChanges.
     */
    private val writeStore = readStore

    override fun observeChanges(): Observable<Date> = readStore.observeChanges()

    override fun getValue() = readStore.getValue()

    // ValueConsumer#accept
    override fun accept(value: Date) {
        writeStore.accept(value)
    }
}
