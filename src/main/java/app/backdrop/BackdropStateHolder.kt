package app.backdrop

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.backdrop.BackdropState

/**
 * Reads are delegated to the store; writes go through accept, so both share one value.
 * A person detail screen's memo backdrop state: the screen and its binders read it as the
 * BackdropStateSource, the save use case (callbacks.BackdropStateStore) writes it as the consumer.
 */
class BackdropStateHolder(val stateStore: MutableValue<BackdropState>) :
    ValueConsumer<BackdropState>,
    ValueSource<BackdropState> by stateStore, BackdropStateSource, BackdropStateConsumer {

    override fun accept(value: BackdropState) {
        stateStore.accept(value)
    }
}
