package app.backdrop

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.backdrop.BackdropState

/**
 * Reads are delegated to the store; writes go through accept, so both share one value.
 */
class BackdropStateHolder(val stateStore: MutableValue<BackdropState>) :
    ValueConsumer<BackdropState>,
    ValueSource<BackdropState> by stateStore {

    override fun accept(value: BackdropState) {
        stateStore.accept(value)
    }
}
