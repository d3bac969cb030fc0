/*
 * Adapts a mutable LabelId-list value to LabelSelectionState: reads are delegated to the wrapped
 * value, and accept forwards writes into it.
 */
package app.label.property

import app.label.select.LabelSelectionState
import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.label.LabelId

class LabelIdListProperty(private val state: MutableValue<List<LabelId>>) : LabelSelectionState, ValueSource<List<LabelId>> by state, ValueConsumer<List<LabelId>> {
    override fun accept(value: List<LabelId>) {
        state.accept(value)
    }
}
