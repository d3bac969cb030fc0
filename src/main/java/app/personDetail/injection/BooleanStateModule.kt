/*
 * Adapts a MutableValue<Boolean> to the boolean flow and source interfaces. Reads and writes go
 * straight to the wrapped state by delegation, and only observation is written out here.
 */
package app.personDetail.injection

import app.colleague.BooleanFlow
import app.colleague.BooleanSource
import io.reactivex.rxjava3.core.Observable
import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource

class BooleanStateModule {

    class BooleanValueAdapter(val state: MutableValue<Boolean>) : BooleanFlow, BooleanSource, ValueSource<Boolean> by state, ValueConsumer<Boolean> by state {
        // Emits the current value first, then later changes.
        override fun observeChanges(): Observable<Boolean> {
            // getValue() is read when observeChanges() is called, so a later subscriber gets that
            // snapshot rather than any newer value.
            return state.observeChanges().startWithItem(state.getValue())
        }
    }
}
