/*
 * Wraps one MutableValue holding the selected label ids so it can be passed out as a separate
 * reader and writer, with both sides acting on the same value.
 */
package app.friendcard

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.label.LabelId

class LabelIdListStorage(
    private val readStore: MutableValue<List<LabelId>>,
) : ValueSource<List<LabelId>>,
    ValueConsumer<List<LabelId>> {
    /**
     * This is an alias of readStore, not a second store.
     */
    private val writeStore = readStore

    override fun accept(value: List<LabelId>) {
        writeStore.accept(value)
    }

    override fun observeChanges() = readStore.observeChanges()

    override fun getValue() = readStore.getValue()
}
