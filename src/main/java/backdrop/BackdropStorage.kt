package backdrop

import app.backdrop.BackdropStateSource
import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.backdrop.BackdropState

/**
 * The backdrop state kept in memory (BackdropStorageFactory makes it without arguments): it starts
 * hidden, as the core graph's BackdropStateHolder does, and changes are pushed through accept.
 */
class BackdropStorage private constructor(private val store: MutableValue<BackdropState>) :
    BackdropStateSource,
    ValueConsumer<BackdropState>,
    ValueSource<BackdropState> by store {

    constructor() : this(MutableValue(BackdropState.HIDDEN))

    override fun accept(e: BackdropState) {
        store.accept(e)
    }
}
